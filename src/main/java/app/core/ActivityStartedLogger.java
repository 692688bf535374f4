/*
 * Builds one of four log messages on demand, chosen by kind: activity start, no-ads claim, a
 * failed stories parse tagged with the exchange, or the start of a check over parsed items. Kinds
 * other than 0 to 2 read successItems from a ParseProcessHelper.
 */
package app.core;

import android.app.Activity;

import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState;

import app.webview.CapturedExchange;


import app.parse.pipeline.ParseProcessHelper;

public final class ActivityStartedLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ActivityStartedLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onActivityStarted: activity: " + ((Activity) this.arg);
            case 1:
                return "claimNoAds success: " + ((WelfareNoAdsState) this.arg);
            case 2:
                CapturedExchange exchange = (CapturedExchange) this.arg;
                // The tag goes inside square brackets, so a tag of x gives text that starts with
                // [x].
                return "[" + exchange.tag + "] fastdl stories parse failed (empty result)";
            default:
                return "parse checkAllFail start " + ((ParseProcessHelper) this.arg).successItems;
        }
    }
}
