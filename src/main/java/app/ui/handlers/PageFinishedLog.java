/*
 * Builds on demand the page-finished log line, with the URL, the WebView's load progress and its
 * user agent string.
 */
package app.ui.handlers;

import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public final class PageFinishedLog implements Function0 {
    public final String url;

    public final WebView webView;
    public PageFinishedLog(String str, WebView webView) {
        this.url = str;
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        WebView webView = this.webView;
        String str = null;
        // A null WebView, or null settings, leaves progress or the user agent as null, and each
        // prints as "null" in the message.
        Integer progress = webView != null ? Integer.valueOf(webView.getProgress()) : null;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                str = settings.getUserAgentString();
            }
        }
        return "BrowserTT:: onPageFinished: url: " + this.url + " progress: " + progress + " ua: " + str;
    }
}
