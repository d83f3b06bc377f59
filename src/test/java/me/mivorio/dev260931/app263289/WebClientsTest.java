/*
 * For each screen, calls the objects set on its WebView directly and checks the results. The
 * WebViewClient must add and remove the progress bar around a page load, also when the load starts
 * before the screen is resumed. The WebChromeClient must answer location prompts from
 * geolocationEnabled, which is set by reflection, and the DownloadListener must start a view
 * intent for the file's URL. Each assertion message names the screen, so a failure shows which
 * one.
 */
package me.mivorio.dev260931.app263289;

import static me.mivorio.dev260931.app263289.ScreenTest.SCREENS;
import static me.mivorio.dev260931.app263289.ScreenTest.find;
import static me.mivorio.dev260931.app263289.ScreenTest.start;
import static me.mivorio.dev260931.app263289.ScreenTest.web;
import static me.mivorio.dev260931.app263289.ScreenTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// The clients and the download listener that each screen sets on its WebView.
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

    /**
     * The first ProgressBar in the window, or null when there is none.
     */
    static ProgressBar spinner(Activity screen) {
        return find(screen, ProgressBar.class);
    }

    @Test
    public void spinnerShowsWhileAPageLoads() {
        for (Class<?> type : SCREENS) {
            Activity screen = start(type);
            WebView view = webView(screen);
            WebViewClient client = web(screen).getWebViewClient();

            // The callbacks are invoked by hand, so no page loads and nothing here depends on the
            // URL.
            client.onPageStarted(view, "file:///android_asset/x.html", null);
            assertNotNull(type.getSimpleName(), spinner(screen));
            client.onPageFinished(view, "file:///android_asset/x.html");
            assertNull(type.getSimpleName(), spinner(screen));

            // The screen is only created, not yet started or resumed.
            ActivityController<? extends Activity> early =
                    Robolectric.buildActivity(type.asSubclass(Activity.class)).create();
            // The start callback runs before the screen is visible, and the spinner must still
            // appear once the screen is.
            web(early.get()).getWebViewClient().onPageStarted(webView(early.get()), "file:///android_asset/x.html", null);
            early.start().resume().visible();
            ShadowLooper.idleMainLooper();
            assertNotNull(type.getSimpleName(), spinner(early.get()));
        }
    }

    @Test
    public void locationRequestIsAnsweredByTheScreensFlag() {
        for (Class<?> type : SCREENS) {
            Activity screen = start(type);
            final StringBuilder answers = new StringBuilder();
            GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
                @Override
                public void invoke(String origin, boolean allow, boolean retain) {
                    answers.append(origin).append(' ').append(allow).append(' ').append(retain).append(';');
                }
            };

            web(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
            setGeolocation(screen, true);
            web(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);

            assertEquals(type.getSimpleName(), "file:// false false;file:// true false;", answers.toString());
        }
    }

    static void setGeolocation(Activity screen, boolean enabled) {
        try {
            // getDeclaredField looks only on the screen's own class, and a missing field becomes a
            // test failure.
            screen.getClass().getDeclaredField("geolocationEnabled").setBoolean(screen, enabled);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadHandsTheFileUrlToTheSystem() {
        for (Class<?> type : SCREENS) {
            Activity screen = start(type);
            String url = "https://example.org/file.zip";

            // The other arguments are arbitrary, because only the URL may reach the intent.
            web(screen).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/zip", 10);

            // The start is looked up on the screen, so the listener must start the activity from
            // that screen.
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
        }
    }
}
