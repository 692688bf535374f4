/*
 * Renders the guide screen in a content slot that receives padding, handing DownloadGuideScreen
 * the activity's view model, its guide state, the activity's type and a callback that finishes the
 * activity.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.download.ui2.DownloadGuideScreen
import selnevia.instagram.video.downloader.photo.guide.GuideActivity
import app.theme.AppColorScheme

class GuideActivityContent(private val activity: GuideActivity, private val colors: AppColorScheme) :

    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val currentCategory = activity.viewModel


        // Background comes before padding, so the colour also fills the padded inset area; reading
        // guideState.value builds the lazy state on first composition.
        DownloadGuideScreen(
            currentCategory,
            Modifier.fillMaxSize().background(colors.background).padding(innerPadding),
            activity.viewModel.guideState.value,
            activity.type,
        ) { activity.finish() }
    }
}
