/*
 * A single static field, shared by all screens, points at the resumed screen. Resuming a screen
 * sets it, and pausing or going back clears it. Pausing clears it whichever screen pauses, which
 * works because Android pauses the old screen before it resumes the next.
 */
package me.mivorio.dev260931.app263289;

import android.app.Activity;

// Hooks that the screens call at each step of their lifecycle. Of those steps, only which screen is
// in front is kept; the other hooks have nothing to do.
public final class WebLifecycle {

    /**
     * The screen in front, or null while none is resumed
     */
    static Activity front;

    private WebLifecycle() {
    }

    public static void onCreated() {
    }

    public static void onStarted() {
    }

    public static void onResumed(Activity activity) {
        front = activity;
    }

    public static void onPausing() {
        front = null;
    }

    public static void onPaused() {
    }

    public static void onStopped() {
    }

    public static void onDestroyed() {
    }

    /**
     * The field is cleared only when the screen going back is the recorded one, so a back from a
     * screen no longer in front leaves the other screen's record in place.
     */
    public static void onBackPressed(Activity activity) {
        if (front == activity) {
            front = null;
        }
    }
}
