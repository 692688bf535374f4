/*
 * Returns, by kind, a launch failure message naming the held string, the result of Tc.d on the
 * held object, a value from an AdManagerBase's componentFactory, or a video parse failure message
 * with the exchange tag.
 */
package app.core;

import com.inmobi.media.Tc;


import app.webview.CapturedExchange;

import ads.manager.AdManagerBase;

public final class LaunchAppLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public LaunchAppLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "launchApp: " + (String) this.arg + " error! No launchIntent found";
            case 1:
                Tc tc = (Tc) this.arg;
                return Tc.d(tc);
            case 2:
                // Each invoke calls componentFactory.create() again, and nothing is cached here.
                return ((AdManagerBase) this.arg).componentFactory.create();
            default:
                CapturedExchange exchange = (CapturedExchange) this.arg;
                return "[" + exchange.tag + "] reelsvideo parse failed (no cards or empty)";
        }
    }
}
