/*
 * Writes one info line per tracked screen to the log under the tag Tracker, naming the screen's
 * class.
 */
package me.mivorio.dev260931.app263289;

import android.app.Activity;
import android.util.Log;

// Records screen views. No analytics service is set up, so a view is only logged.
public final class Tracker {

    private static final String TAG = "Tracker";

    private Tracker() {
    }

    /**
     * Records that the given screen was shown.
     *
     * @param activity The screen shown
     */
    public static void track(Activity activity) {
        // For example, Website138906 logs "screen view: Website138906". ScreenTest reads this line
        // back.
        Log.i(TAG, "screen view: " + activity.getClass().getSimpleName());
    }
}
