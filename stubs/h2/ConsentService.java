// Stand-in for the consent service SDK: there is no consent server here, so an update answers
// "consent not required" (ads may be requested). Only a test's own call to failWith makes the
// updates fail; ads may then not be requested.
package h2;

import android.app.Activity;

public final class ConsentService {
    public interface Listener {
        void onUpdated(e_2 error);
    }

    private static e_2 failure;
    private static boolean notRequired;

    private ConsentService() {
    }

    /** For tests: later updates fail with this error (null: they succeed again). */
    public static void failWith(e_2 error) {
        failure = error;
        notRequired = false;
    }

    /** Asks for the consent status; the listener gets null on success. */
    public static void requestUpdate(Activity activity, Listener listener) {
        notRequired = failure == null;
        listener.onUpdated(failure);
    }

    public static boolean canRequestAds() {
        return notRequired;
    }
}
