/*
 * Handles the main button on the theme preview screen. It reads the current skin and branches on
 * how that skin is unlocked: free skins are applied directly, ad skins start the reward flow,
 * share skins log an event and then share, and VIP skins open the purchase screen.
 */
package app.theme.preview

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import kotlinx.coroutines.launch
import app.themes.download.DownloadState

class ThemeButtonClickAction(
		val viewModel: ThemePreviewViewModel,
		val context: Context
) : () -> Unit {

	override fun invoke() {
		val viewModel = viewModel
		val context = context
		val currentSkinState = viewModel.currentSkin.value
		// When no skin is loaded, or the skin is already in use, the tap does nothing.
		if (currentSkinState == null || currentSkinState.isInUsed) return

		when {
			// Free
			currentSkinState.freeForUse -> {
				viewModel.checkResAndApplySkin()
			}

			// Ad
			currentSkinState.unlockType == UnlockType.AD -> {
				val interceptor = viewModel.interceptor
				// Skips the reward click while this skin's ad is still loading, so repeated taps
				// do not start it again. A skin with no entry in skinStates counts as not loading,
				// so the reward click goes ahead.
				if (viewModel.skinStates.value[currentSkinState.skinId]?.adState != DownloadState.LOADING) {
					interceptor.onRewardClick()
				}
			}

			// Share
			currentSkinState.unlockType == UnlockType.SHARE -> {
				EventAgent.logEvent(
						"skin_click_to_share",
						bundleOf(
								"type" to currentSkinState.skinId,
								"species" to currentSkinState.unlockType.name.lowercase(),
								"from" to viewModel.source
						)
				)
				// Stores applying the skin as the pending action and sets armed to false before
				// sharing starts. The action is left with viewModel.events and is not called here.
				viewModel.events.action = { viewModel.checkResAndApplySkin() }
				viewModel.events.armed = false
				// shareSkin runs as a coroutine in the view model's scope, so it is cancelled when
				// the view model is cleared, not when this click returns.
				viewModel.viewModelScope.launch {
					shareSkin(viewModel, currentSkinState, context)
				}
			}

			// VIP
			currentSkinState.unlockType == UnlockType.VIP -> {
				PurchaseActivity.PurchaseLauncher.launch(context, "skin", null, null)
			}

			else -> Unit
		}
	}
}
