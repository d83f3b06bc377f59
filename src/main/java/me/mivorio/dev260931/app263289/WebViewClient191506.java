/*
 * Keeps the screen's progress spinner in step with page loads. A start sets showProgressOnCreate
 * and shows the spinner; a finish clears the flag and hides it.
 */
package me.mivorio.dev260931.app263289;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Shows the action bar spinner of Website191506 while a page loads.
public class WebViewClient191506 extends WebViewClient {

    private final Website191506 screen;

    public WebViewClient191506(Website191506 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The flag is set first, so a load that starts right after the screen is created still
        // shows the spinner once the screen is visible. WebClientsTest checks this case.
        screen.showProgressOnCreate = true;
        screen.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        screen.showProgressOnCreate = false;
        screen.hideProgress();
    }
}
