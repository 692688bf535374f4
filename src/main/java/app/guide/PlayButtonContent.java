/*
 * Composable body with two modes, fixed by the constructor used. Built from a MutableState, it
 * draws a 64-size play button whose icon and label follow that boolean state. Built from a string,
 * it draws a theme preview title with that text.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.IconComponents;

import app.theme.preview.ThemePreviewPage;

import app.graphics.Color2;

public final class PlayButtonContent implements kotlin.jvm.functions.Function2 {

	/**
	 * 0 when content holds a MutableState of Boolean, 1 when it holds the title string; invoke
	 * casts content according to this value.
	 */
	public final int kind;
	public final Object content;

	public PlayButtonContent(MutableState mutableState) {
		kind = 0;
		content = mutableState;
	}

	public PlayButtonContent(String str, int i) {
		kind = 1;
		content = str;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch(kind) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
				int intValue = ((Integer)obj2).intValue();
				MutableState mutableState = (MutableState)this.content;
				if(composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
				// Refresh icon when playback has to be retried, play icon otherwise
				app.painter.ImagePainter painter = v2.PainterResources.load(((Boolean)mutableState.getValue()).booleanValue()? instagram.video.downloader.story.saver.ig.R.drawable.floating_ic_refresh : instagram.video.downloader.story.saver.ig.R.drawable.ic_multi_play, 0, composer);
				// The state is read again here, so icon and content description agree: true gives
				// the refresh icon with "Retry", false gives the play icon with "Play".
				IconComponents.icon(painter, ((Boolean)mutableState.getValue()).booleanValue() ? "Retry" : "Play", androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 64), Color2.PLAY_ICON_TINT, composer, 3456, 0);
				} else {
				composer.skipToGroupEnd();
				}
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			}
			default: {
				ThemePreviewPage.PreviewTitle((String)this.content, (androidx.compose.runtime.Composer)obj, RecomposeScopeImplKt.updateChangedFlags(1));
				kotlin.Unit unit_2 = kotlin.Unit.INSTANCE;
				return unit_2;
			}
		}
	}
}
