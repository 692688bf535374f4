/*
 * Returns the onPlaybackStateChanged log text that EnumFormatter.format makes from the captured
 * playback state number and the fixed prefix.
 */
package app.zenroto.logging;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class PlaybackStateLogger implements Function0 {
    public final int playbackState;

    public PlaybackStateLogger(int i) {
        this.playbackState = i;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.playbackState, "ZenroToActivityTT:: onPlaybackStateChanged: playbackState: ");
    }
}
