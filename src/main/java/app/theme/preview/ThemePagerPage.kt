/*
 * Draws one pager page of the theme preview. It looks up the skin at the page index and loads that
 * skin's large preview image with Coil. LoadingImageContent fills the slot while the image loads,
 * and ErrorImageContent fills it if the load fails.
 */
package app.theme.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import app.theme.AppColorScheme
import app.themes.skin.SkinUiState

class ThemePagerPage(
		val themesState: State<List<SkinUiState>>,
		val colors: AppColorScheme
) : @Composable (PagerScope, Int) -> Unit {

	@Composable
	override fun invoke(pagerScope: PagerScope, page: Int) {
		// page must be a valid index into the current list. Reading themesState.value here also
		// makes the page recompose when the list changes.
		val skin: SkinUiState = themesState.value[page]
		val cornerRadius = 12.dp
		// The outer clip uses the same 12dp radius as the image's background, clip and border, so
		// all the corners match.
		Box(Modifier.fillMaxSize().clip(RoundedCornerShape(cornerRadius))) {
			// Modifier order matters here. Padding comes first, so the background, clip and 1dp
			// border all apply to the area inset 72dp from each side, not to the full page.
			// ContentScale.Fit scales the preview to fit inside that area without cropping.
			SubcomposeAsyncImage(
					model = skin.skinRes.previewBig,
					contentDescription = null,
					modifier = Modifier
							.fillMaxSize()
							.padding(horizontal = 72.dp)
							.background(colors.previewBackground, RoundedCornerShape(cornerRadius))
							.clip(RoundedCornerShape(cornerRadius))
							.border(1.dp, colors.previewBorder, RoundedCornerShape(cornerRadius)),
					loading = { LoadingImageContent(colors)(this, it) },
					error = { ErrorImageContent(colors)(this, it) },
					contentScale = ContentScale.Fit
			)
		}
	}
}
