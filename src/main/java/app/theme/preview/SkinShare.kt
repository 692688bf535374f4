/*
 * Works in three steps: look up the cached share image, hand it to ShareInfoUtils, then move the
 * request it returns onto the main thread for ShareActionLambda.
 */
package app.theme.preview

import android.content.Context
import app.preload.ResManager
import app.themes.skin.SkinUiState
import click.throttle.MainThreadRunner
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils

/**
 * Shares the skin's share image through the share dialog; once the dialog closes, coming back to
 * the preview applies the skin (the view model's one-shot action). Does nothing when the image is
 * not in the image cache.
 */
internal suspend fun shareSkin(viewModel: ThemePreviewViewModel, skin: SkinUiState, context: Context) {
    // A missing cached file ends the call here, with no dialog shown and the view model left
    // unchanged.
    val shareImage = ResManager.getCachedFile(skin.skinRes.shareImg) ?: return
    ShareInfoUtils.createImageResShare(context, shareImage) { request ->
        MainThreadRunner.runOnMainThread { ShareActionLambda(request, context, viewModel).invoke() }
    }
}
