package me.mivorio.dev260931.app263289;

import android.app.Activity;

// Hooks that the screens call at each step of their lifecycle.
public final class WebLifecycle {

    /**
     * The last step that a screen reached
     */
    static String lastStep;

    /**
     * The screen in front, or null while none is resumed
     */
    static Activity front;

    private WebLifecycle() {
    }

    public static void onCreated() {
        lastStep = "created";
    }

    public static void onStarted() {
        lastStep = "started";
    }

    public static void onResumed(Activity activity) {
        lastStep = "resumed";
        front = activity;
    }

    public static void onPausing() {
        lastStep = "pausing";
        front = null;
    }

    public static void onPaused() {
        lastStep = "paused";
    }

    public static void onStopped() {
        lastStep = "stopped";
    }

    public static void onDestroyed() {
        lastStep = "destroyed";
    }

    public static void onBackPressed(Activity activity) {
        lastStep = "back";
        if (front == activity) {
            front = null;
        }
    }
}
