/*
 * Supplies either a config value or one of two fixed log strings, chosen by kind at construction.
 */
package app.parse2;

import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;

import config.AppConfigHolder;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 fetches a value when invoked. The other kinds return fixed log text.
 */
public final class ParseChainSupplier implements Function0 {
    public final int kind;

    public ParseChainSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Nothing is cached: getConfig is called on every invoke.
                return AppConfigHolder.getConfig().ixveVexJsParseChain();
            case 2:
                int i = DownloadButton.flag;
                // Kind 2 returns the touch-event text. Kind 1 and every other unmatched value
                // share the default setSpeed text.
                return "onTouchEvent: performClick";
            default:
                return "ZenroToActivityTT:: setSpeed: ";
        }
    }
}
