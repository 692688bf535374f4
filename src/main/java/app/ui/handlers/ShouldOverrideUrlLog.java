/*
 * Builds on demand one of two log lines chosen by mode. Mode 0 gives the URL a WebView is asked to
 * load. Any other mode gives a message-arrival line with the current thread name and the event
 * JSON.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;

import app.download.AppUtil;

public final class ShouldOverrideUrlLog implements Function0 {
    public final int mode;

    public final String eventData;

    public ShouldOverrideUrlLog(String str, int i) {
        this.mode = i;
        this.eventData = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "BrowserTT:: shouldOverrideUrlLoading: requestUrl: " + this.eventData;

            default:
                return "init MESSAGE_ARRIVAL: thread=" + AppUtil.getCurrentThreadName() + ", jsonEventData=" + this.eventData + "}";
        }
    }
}
