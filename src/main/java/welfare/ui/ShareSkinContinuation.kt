/*
 * Takes the first value of SkinManager's skin flow and finds the skin whose skinId matches the
 * state. It then gets that skin's cached share image and starts an image share. The share result
 * goes to a ShareRewardHandler built for this view model.
 */
package welfare.ui

import android.content.Context
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import app.skin.SkinManager
import app.preload.ResManager
import kotlinx.coroutines.flow.first
internal suspend fun WelfareDialogViewModel.shareSkin(
    state: SkinWelfareUIState,
    context: Context
) {
    val skins = SkinManager.skinsFlow.first()
    // A missing skin or an uncached share image ends the call with no share.
    val skin = skins.find { it.skinId == state.skinId } ?: return
    val shareImage = ResManager.getCachedFile(skin.skinRes.shareImg) ?: return
    ShareInfoUtils.createImageResShare(
        context,
        shareImage,
        { request -> ShareRewardHandler(
            context,
            this
        ).invoke(request) }
    )
}
