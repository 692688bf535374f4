/*
 * Builds the onPlayWhenReadyChanged log line on demand from the two captured values; for example,
 * true and 1 give the prefix followed by "true, reason: 1".
 */
package app.zenroto.logging;

import kotlin.jvm.functions.Function0;

public final class PlayWhenReadyLogger implements Function0 {
    public final boolean playWhenReady;
    public final int reason;

    public PlayWhenReadyLogger(boolean z, int i) {
        this.playWhenReady = z;
        this.reason = i;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("ZenroToActivityTT:: onPlayWhenReadyChanged: playWhenReady: ");
        sb.append(this.playWhenReady);
        sb.append(", reason: ");
        sb.append(this.reason);
        return sb.toString();
    }
}
