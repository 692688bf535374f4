/*
 * Runnable that calls pageUp(true) on the held web view each time it runs.
 */
package app.ui.handlers;

import webview.AppWebView;

public final class PageUpRunnable implements Runnable {
    public final AppWebView webView;
    public PageUpRunnable(AppWebView appWebView) {
        this.webView = appWebView;
    }

    @Override
    public final void run() {
        this.webView.pageUp(true);
    }
}
