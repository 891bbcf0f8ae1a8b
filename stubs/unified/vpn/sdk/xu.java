// Stand-in for the VPN service SDK: no VPN backend, tunnel, server or device here. It keeps the
// state a real service reports. Its regions are the country codes in the system property
// "vpn.regions" (comma-separated; de,us,jp when unset). A start goes to CONNECTING_VPN at once and
// reaches CONNECTED on a later turn of the main looper.
package unified.vpn.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public final class xu {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static cz state = cz.IDLE;
    private static ik session;

    private xu() {
    }

    /** Reports the current state. */
    public static void o(p0_2<cz> callback) {
        callback.b(state);
    }

    /** The connected session, or null when there is none. */
    public static ik session() {
        return session;
    }

    /** Reports the regions' country codes on the main looper, 500 ms later, as over a network. */
    public static void regions(p0_2<List<String>> callback) {
        handler.postDelayed(() -> {
            List<String> regions = listRegions();
            if (regions.isEmpty()) {
                callback.a(new py("No regions available"));
            } else {
                callback.b(regions);
            }
        }, 500);
    }

    /**
     * Starts the VPN to a region ("" lets the service pick the first one). Reports CONNECTING_VPN,
     * or fails when the service does not list the region.
     */
    public static void start(String region, p0_2<cz> callback) {
        List<String> regions = listRegions();
        if (regions.isEmpty() || !region.isEmpty() && !regions.contains(region)) {
            callback.a(new py("Unknown region: " + region));
            return;
        }
        ik starting = new ik(region.isEmpty() ? regions.get(0) : region);
        session = null;
        state = cz.CONNECTING_VPN;
        handler.post(() -> {
            if (state == cz.CONNECTING_VPN) {
                session = starting;
                state = cz.CONNECTED;
            }
        });
        callback.b(state);
    }

    static void end(ik ended) {
        if (session == ended) {
            session = null;
            state = cz.IDLE;
        }
    }

    private static List<String> listRegions() {
        String setting = System.getProperty("vpn.regions", "de,us,jp").trim();
        return setting.isEmpty() ? Arrays.asList() : Arrays.asList(setting.split(","));
    }
}
