/*
 * Checks in Robolectric what each screen loads into its WebView and how it behaves. The launch
 * intent must open Website138906 on its index page and log a screen view, and each screen must
 * load index.html from an asset folder named after its class. A navigation extra must pick a page
 * under that folder, with an empty value falling back to the index. A recreated screen must bring
 * its page back, back must step through history before finishing and clearing WebLifecycle.front,
 * and refresh must reload once. Its static helpers are also used by the other tests.
 */
package me.mivorio.dev260931.app263289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayDeque;
import java.util.List;

// The app's start and the screens' pages, as the launcher and the screens load them.
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    static final String EXTRA = "me.mivorio.dev260931.app263289.NAVIGATION_PAGE";
    static final String INDEX = "file:///android_asset/Website138906/index.html";

    /**
     * Same order as the navigation list, so an index here is also a spinner position, which
     * NavigationTest relies on.
     */
    static final Class<?>[] SCREENS = {
            Website138906.class, Website138909.class, Website138911.class, Website191506.class};

    static Activity start(Class<?> screen) {
        // setup creates, starts, resumes and shows the screen, so it is in front when returned.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    // The first view of the given type on the screen, the action bar included.
    static <T extends View> T find(Activity screen, Class<T> type) {
        // The search is breadth-first from the decor view, so the match nearest the root wins. It
        // returns null when no view of that type is in the tree, which WebClientsTest uses to see
        // that the spinner is gone.
        ArrayDeque<View> views = new ArrayDeque<>(List.of(screen.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            // The instanceof check skips leaves and guards the cast.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    static ShadowWebView web(Activity screen) {
        return shadowOf(webView(screen));
    }

    @Test
    public void launcherOpensTheFirstScreenAndEachScreenItsOwnPage() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so the next assertion checks which screen
        // the app opens on.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = Robolectric.buildActivity(Website138906.class, launch).setup().get();

        assertEquals(Website138906.class.getName(), launch.getComponent().getClassName());
        assertEquals(INDEX, web(first).getLastLoadedUrl());
        // The first Tracker line must name the first screen, so tracking must happen during setup.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Website138906"));
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            assertEquals("file:///android_asset/" + name + "/index.html", web(start(screen)).getLastLoadedUrl());
        }
    }

    @Test
    public void navigationExtraOpensItsPageAndAnEmptyOneTheDefault() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), Website138906.class).putExtra(EXTRA, "/page.html");
        // A copy of page with the extra overwritten by an empty string.
        Intent empty = new Intent(page).putExtra(EXTRA, "");

        assertEquals("file:///android_asset/Website138906/page.html",
                web(Robolectric.buildActivity(Website138906.class, page).setup().get()).getLastLoadedUrl());
        assertEquals(INDEX, web(Robolectric.buildActivity(Website138906.class, empty).setup().get()).getLastLoadedUrl());
    }

    @Test
    public void recreatedScreenBringsItsSavedPageBack() {
        ActivityController<Website138906> controller = Robolectric.buildActivity(Website138906.class).setup();
        String other = "file:///android_asset/Website138906/other.html";
        // pushEntryToHistory makes this URL the current page in the shadow without a real load.
        web(controller.get()).pushEntryToHistory(other);

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The screen's view hierarchy state must be saved, because recreating the screen restores
        // from it.
        assertTrue(saved.containsKey("android:viewHierarchyState"));

        // recreate saves and restores state itself. The last load must be the pushed page, not the
        // index.
        assertEquals(other, web(controller.recreate().get()).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryBeforeLeavingTheScreen() {
        Activity screen = start(Website138906.class);
        web(screen).pushEntryToHistory(INDEX);
        web(screen).pushEntryToHistory("file:///android_asset/Website138906/other.html");
        // Resuming in setup recorded this screen as the one in front.
        assertSame(screen, WebLifecycle.front);

        // The first back goes from other.html to INDEX without finishing.
        pressBack(screen);
        assertEquals(INDEX, webView(screen).getUrl());
        assertFalse(screen.isFinishing());

        // History is now at its start, so back finishes the screen and front must be cleared.
        pressBack(screen);
        assertTrue(screen.isFinishing());
        assertNull(WebLifecycle.front);
    }

    static void pressBack(Activity screen) {
        // Both down and up are sent, as in a real key press, so a handler on either event sees it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void refreshReloadsThePage() {
        Activity screen = start(Website138906.class);

        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        // Exactly one reload must follow one click.
        assertEquals(1, web(screen).getReloadInvocations());
    }
}
