/*
 * Renders the failure slot of a Coil SubcomposeAsyncImage as a tinted icon. It never reads the
 * image scope or the error state it receives.
 */
package app.theme.preview

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import instagram.video.downloader.story.saver.ig.R
import app.theme.AppColorScheme

class ErrorImageContent(val colors: AppColorScheme) :
	@Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit {

	@Composable
	override fun invoke(
			imageScope: SubcomposeAsyncImageScope,
			state: AsyncImagePainter.State.Error
	) {
		// Shows the same drawable and tint as LoadingImageContent, so a failed preview looks like
		// one that is still loading. wrapContentSize keeps the icon at its own size.
		Icon(
				painter = painterResource(R.drawable.ic_skin_loading_big),
				contentDescription = null,
				modifier = Modifier.wrapContentSize(),
				tint = colors.skinLoadingIconTint
		)
	}
}
