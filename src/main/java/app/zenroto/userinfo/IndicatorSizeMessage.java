/*
 * Deferred log message for indicator setup; when invoked, it passes the stored size and the text
 * initIndicator: size: to EnumFormatter.format and returns the result.
 */
package app.zenroto.userinfo;

import app.format.EnumFormatter;
import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class IndicatorSizeMessage implements Function0 {
    public final int size;

    public IndicatorSizeMessage(int size) {
        this.size = size;
    }

    @Override
    public final Object invoke() {
        int i = MultiInfoLayout.SEQUENCE;
        return EnumFormatter.format(size, "initIndicator: size: ");
    }
}
