/*
 * Clears the downloader's current page. It removes that page's URL from the downloader's URL
 * collection and then tells the bridge callback the page is done.
 */
package app.download2;

import android.webkit.WebView;

import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader;

import kotlin.jvm.functions.Function1;

public final class WebClearRunnable implements Runnable {
    public final BatchWebViewDownloader downloader;

    public WebClearRunnable(BatchWebViewDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        BatchWebViewDownloader downloader = this.downloader;
        WebView webView = downloader.getWebView();
        // A missing web view, or a page with no URL, leaves url null, and the collection is then
        // left untouched.
        String url = null;
        if (webView != null) {
            url = webView.getUrl();
        }
        if (url != null) {
            downloader.getUrls().remove(url);
        }
        Function1 callback = downloader.getBridge();
        if (callback != null) {
            // The bridge always gets a non-null string, so an empty URL is sent when none was
            // found. The second element of the pair is always null.
            if (url == null) {
                url = "";
            }
            callback.invoke(new kotlin.Pair(url, null));
        }
    }
}
