/*
 * Deferred log message that reports the audio, video and horizontal flags as setShowStatus text,
 * built only when invoked from the values captured at construction.
 */
package app.zenroto.userinfo;

import kotlin.jvm.functions.Function0;

public final class ShowStatusMessage implements Function0 {
    public final boolean isAudio;
    public final boolean isVideo;
    public final boolean isHorizontal;

    public ShowStatusMessage(boolean isAudio, boolean isVideo, boolean isHorizontal) {
        this.isAudio = isAudio;
        this.isVideo = isVideo;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public final Object invoke() {
        return "setShowStatus: isAudio: " + isAudio + ", isVideo: " + isVideo + ", isHorizontal: " + isHorizontal;
    }
}
