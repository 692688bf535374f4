/*
 * Play button action for an ExoPlayer. When the playing flag is set, it resets the shared states
 * and reloads the media from mediaUrl; otherwise it just resumes playback.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.u1_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class ReplayOrPlayAction implements kotlin.jvm.functions.Function0 {

	public final ExoPlayer player;
	public final String mediaUrl;
	public final MutableState playing;
	public final MutableState finished;
	public final u1_2 attempt;

	public ReplayOrPlayAction(u1_2 recompose_trigger, MutableState mutableState_playing, MutableState mutableState_finished, ExoPlayer exoPlayer_instance, String targetUrl) {
		player = exoPlayer_instance;
		mediaUrl = targetUrl;
		playing = mutableState_playing;
		finished = mutableState_finished;
		attempt = recompose_trigger;
	}

	@Override
	public final Object invoke() {
		// The flag named playing is what picks the reload path here, not whether the player is
		// actually running.
		boolean restart = ((Boolean)playing.getValue()).booleanValue();
		androidx.media3.common.Player mediaPlayer = this.player;
		if(restart) {
			// Reload the media from scratch before playing again
			playing.setValue(Boolean.FALSE);
			finished.setValue(Boolean.TRUE);
			attempt.a(0);
			mediaPlayer.clearMediaItems();
			mediaPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(mediaUrl));
			// This branch ends at prepare(); play() is only called in the other branch.
			mediaPlayer.prepare();
		} else {
			mediaPlayer.play();
		}
		return kotlin.Unit.INSTANCE;
	}
}
