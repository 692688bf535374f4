/*
 * Builds the setPlayState log line on demand by handing the fixed prefix and the captured isPlay
 * flag to StringUtils.concatWithFlag.
 */
package app.zenroto.logging;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class PlayStateLogger implements Function0 {
    public final boolean isPlay;

    public PlayStateLogger(boolean z) {
        this.isPlay = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concatWithFlag("ZenroToActivityTT:: setPlayState: isPlay: ", this.isPlay);
    }
}
