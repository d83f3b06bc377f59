/*
 * Each download is passed to whichever app takes a view intent for its URL, and the screen starts
 * that app.
 */
package me.mivorio.dev260931.app263289;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

// Hands the files linked from Website138911 to the system to download.
public class DownloadListener138911 implements DownloadListener {

    private final Website138911 screen;

    public DownloadListener138911(Website138911 screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // The user agent, content disposition, MIME type and length are ignored. Only the URL goes
        // into the intent, so the receiving app gets no type or file name.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
