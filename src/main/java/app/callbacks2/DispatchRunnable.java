/*
 * Adapts a target and a selector to a Runnable, so the same class can be posted for three
 * different jobs. Kind 0 calls the static Ca.c on the target. Kind 1 works on a BrowserActivity,
 * and any other kind calls a() on an m33.
 */
package app.callbacks2;

import android.webkit.WebView;

import com.inmobi.media.Ca;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import yads.m33;

/**
 * Runs one of several actions selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                Ca.c((Ca) this.target);
                return;
            }
            // Re-handles the page that the activity's WebView currently shows. If the WebView is
            // not set yet or has no URL, the method returns without doing anything.
            case 1: {
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                WebView webView = browserActivity.webView;
                if (webView != null) {
                    String url = webView.getUrl();
                    if (url != null) {
                        browserActivity.handleUrl(url);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 requires the target to be an m33.
            default: {
                ((m33) this.target).a();
                return;
            }
        }
    }
}
