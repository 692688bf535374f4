/*
 * Builds on demand one of four browser or timeline log lines about a string, chosen by mode. Mode
 * 1 adds the current thread name. The default mode treats the string as a source name.
 */
package app.ui.handlers;

import selnevia.instagram.video.downloader.photo.aihelper.AIHelper;

import kotlin.jvm.functions.Function0;

import strings.StringFormatter;

import app.download.AppUtil;

public final class BrowserLogMessage implements Function0 {
    public final int mode;

    public final String url;

    public BrowserLogMessage(String str, int i) {
        this.mode = i;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "BrowserTT:: onPageStarted: url: " + this.url;

            case 1:
                String currentThreadName = AppUtil.getCurrentThreadName();
                return StringFormatter.concat("openBrowser: url=", this.url, " , thread=", currentThreadName);

            case 2:
                return "InsTimeline:: getUserInfoRequest: url: " + this.url;

            default:
                String str = this.url;
                // In this mode, url holds a "from" value. AIHelper.getEntranceByFrom maps it to an
                // entrance id, which is appended after it.
                return StringFormatter.concat("enter: from=", str, ", entranceId=", AIHelper.getEntranceByFrom(str));
        }
    }
}
