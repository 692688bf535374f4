/*
 * Handles a view click in one of two ways chosen by the kind given at construction: kind 0 toggles
 * an ExoPlayer between play and pause, and any other kind logs a click event and then toggles the
 * play mode of a preview layout controller.
 */
package app.guide;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.download.EventAgent;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import app.zenroto.ui.PreviewLayoutController;

public final class ClickActionListener implements View.OnClickListener {

	public final int kind;
	public final Object ancestorRef_pages;

	public ClickActionListener(Object page_1, int VideoActivity_param) {
		kind = VideoActivity_param;
		this.ancestorRef_pages = page_1;
	}

	@Override
	public final void onClick(View view) {
		int currentKind = this.kind;
		Object obj = this.ancestorRef_pages;
		// Kind must match the stored object's type: 0 ExoPlayer, anything else
		// PreviewLayoutController; a mismatch throws ClassCastException.
		switch(currentKind) {
			case 0:
				// Toggle between play and pause
				androidx.media3.common.Player player = (ExoPlayer)obj;
				if(player.isPlaying()) {
					player.pause();
				} else {
					player.play();
				}
				break;
			default:
				PreviewLayoutController pageCache = (PreviewLayoutController)obj;
				// The event is logged before the mode changes, so it is recorded even if
				// togglePlayMode throws.
				EventAgent.logEvent("music_loop_click", null);
				pageCache.togglePlayMode();
				break;
		}
	}
}
