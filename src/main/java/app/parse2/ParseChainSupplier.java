package app.parse2;

import com.inmobi.media.Pe;

import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;

import app.zenroto.logging.ZenroToAdapter;

import config.AppConfigHolder;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 fetch values when invoked. The other kinds return fixed log text.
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
                return AppConfigHolder.getConfig().ixveVexJsParseChain();
            case 1:
                return Pe.g();
            case 2:
                // Reading the static field initializes DownloadButton's class if needed. The value
                // itself is unused.
                int i = DownloadButton.flag;
                return "onTouchEvent: performClick";
            default:
                // Same pattern as above: the field is read, and only the fixed text is returned.
                int i2 = ZenroToAdapter.VideoViewHolder.DEFAULT_INDEX;
                return "ZenroToActivityTT:: setSpeed: ";
        }
    }
}
