// Stand-in for the VPN service SDK (no VPN backend, server or device here): its callback.
package unified.vpn.sdk;

import androidx.annotation.NonNull;

public interface p0_2<T> {
    /** Success, with the answer. */
    void b(@NonNull T result);

    /** Failure. */
    void a(@NonNull py error);
}
