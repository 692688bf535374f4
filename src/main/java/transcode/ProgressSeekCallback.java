/*
 * One-argument callback whose kind picks one of two behaviours. Kind 0 takes a Double progress and
 * posts a TranscodeProgressRunnable to the dispatcher's handler, so the listener is called on that
 * handler's thread. Other kinds take a Float fraction and seek the enhance activity's player to
 * that fraction of its duration, pausing first if it is playing.
 */
package transcode;

import androidx.media3.common.Player;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.math.MathKt;

import app.playcontrol.PlayStateConstants;
import androidx.media3.exoplayer.ExoPlayer;

public final class ProgressSeekCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ProgressSeekCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TranscodeDispatcher dispatcher = (TranscodeDispatcher) target;
                double d = ((Double) obj).doubleValue();
                // Posting instead of calling the listener directly moves the progress report onto
                // the handler's thread.
                dispatcher.handler.post(new TranscodeProgressRunnable(dispatcher, d));
                return Unit.INSTANCE;
            default:
                VideoEnhanceActivity activity = (VideoEnhanceActivity) target;
                float f = ((Float) obj).floatValue();
                int activityStable = VideoEnhanceActivity.$stable;
                Player player = activity.getEnhanceViewModel().player;
                // pause playback before seeking
                if (player != null && player.isPlaying()) {
                    activity.getEnhanceViewModel().getPlayerController().pause();
                }
                // The player is read again from the view model after the pause instead of reusing
                // the earlier local.
                ExoPlayer exoPlayer = activity.getEnhanceViewModel().player;
                if (exoPlayer != null) {
                    int constantsStable = PlayStateConstants.$stable;
                    // The product of fraction and duration is rounded to the nearest millisecond;
                    // for example, 0.25 of 10000 ms seeks to 2500.
                    exoPlayer.seekTo(MathKt.roundToLong(exoPlayer.getDuration() * f));
                }
                return Unit.INSTANCE;
        }
    }
}
