/*
 * Lazy-list item that draws the recommendation heading above the theme grid, in the scheme's main
 * text colour at medium weight.
 */
package app.theme.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dimens.textSize
import instagram.video.downloader.story.saver.ig.R
import app.theme.AppColorScheme

class RecommendationTitleItem(
	val colors: AppColorScheme
) : @Composable (LazyItemScope) -> Unit {

	@Composable
	override fun invoke(item: LazyItemScope) {
		// The 16dp side inset matches ThemeRowItem's outer padding, so the heading lines up with
		// the cards below. The 26dp top padding separates it from the mode selector above it in
		// the list.
		val horizontal = 16.dp
		Text(
				text = stringResource(R.string.more_recommendation),
				modifier = Modifier.padding(start = horizontal, top = 26.dp, end = horizontal, bottom = 4.dp),
				color = colors.mainText,
				fontSize = textSize(17),
				fontWeight = FontWeight.Medium
		)
	}
}
