package transcode;

import androidx.media3.common.k0_2;

import base.Unit;

import functions.Function1;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import math.MathUtils;

import app.playcontrol.PlayStateConstants;

/**
 * Single Function1 that serves two unrelated callers; kind decides how target and the argument are
 * cast.
 */
public final class ProgressSeekCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ProgressSeekCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // kind 0 needs a TranscodeDispatcher target and a Double argument; any other kind needs a
        // VideoEnhanceActivity and a Float. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                TranscodeDispatcher dispatcher = (TranscodeDispatcher) target;
                double d = ((Double) obj).doubleValue();
                // Progress is posted rather than delivered directly, so the listener runs on the
                // handler's thread.
                dispatcher.handler.post(new TranscodeProgressRunnable(dispatcher, d));
                return Unit.INSTANCE;
            default:
                VideoEnhanceActivity activity = (VideoEnhanceActivity) target;
                float f = ((Float) obj).floatValue();
                int activityStable = VideoEnhanceActivity.$stable;
                k0_2 player = activity.getEnhanceViewModel().player;
                // pause playback before seeking
                if (player != null && player.isPlaying()) {
                    activity.getEnhanceViewModel().getPlayerController().pause();
                }
                // The player is read again and null-checked here because the pause above may have
                // been skipped.
                androidx.media3.exoplayer.d_2 exoPlayer = activity.getEnhanceViewModel().player;
                if (exoPlayer != null) {
                    int constantsStable = PlayStateConstants.$stable;
                    // f is a fraction of the duration: a duration of 10000 with f 0.25 rounds to a
                    // seek to 2500.
                    exoPlayer.seekTo(MathUtils.roundToLong(exoPlayer.getDuration() * f));
                }
                return Unit.INSTANCE;
        }
    }
}
