/*
 * Each location prompt is granted or denied using the screen's geolocationEnabled flag as it is
 * when that prompt arrives.
 */
package me.mivorio.dev260931.app263289;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

// Answers the location requests of pages shown in Website191506.
public class ChromeClient191506 extends WebChromeClient {

    private final Website191506 screen;

    public ChromeClient191506(Website191506 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // Passing false for retain means the answer is not remembered, so the flag is checked
        // again on every prompt.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
