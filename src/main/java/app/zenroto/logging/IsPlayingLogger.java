/*
 * Supplier of a player log line: it returns the onIsPlayingChanged prefix joined with the captured
 * isPlaying flag by StringUtils.concatWithFlag.
 */
package app.zenroto.logging;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class IsPlayingLogger implements Function0 {
    public final boolean isPlaying;

    public IsPlayingLogger(boolean z) {
        this.isPlaying = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("ZenroToActivityTT:: onIsPlayingChanged: isPlaying: ", this.isPlaying);
    }
}
