/*
 * Runs when the no-ads reward is tapped and picks one of three outcomes from the NoAdsUIState: a
 * quota toast, a confirm dialog, or a jump to the main screen followed by the claim. The public
 * constructor fixes kind to 1 and stores the state and the source in the two generic slots that
 * invoke casts back.
 */
package app.ui.handlers

import android.content.Context
import app.dialog.ConfirmDialog
import util.DialogUtils
import app.main.MainUiState
import app.toast.ToastHelper
import app.welfare.data.AdFromSource
import app.welfare.data.WelfareType
import app.welfare.ui.NoAdsCard
import app.welfare.ui.NoAdsConfirmAction
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState

/**
 * Handles a tap on the no-ads reward.
 */
class BrowserLaunchAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val first: Any,
    private val second: Any,
) : () -> Unit {

    @Suppress("UNUSED_PARAMETER")
    constructor(card: NoAdsCard, context: Context, state: NoAdsUIState, from: AdFromSource) :
        this(1, context, state, from)

    override operator fun invoke() {
        // Every kind takes the single else branch, so the stored kind does not change behaviour.
        when (kind) {
            else -> {
                val state = first as NoAdsUIState
                val from = second as AdFromSource
                // claimed is checked before isLocked, so a reward that is both claimed and locked
                // shows the quota toast.
                if (state.claimed) {
                    ToastHelper.showText(context.getString(R.string.quota_used_up), false)
                } else if (state.isLocked) {
                    val cancel = context.getString(R.string.cancel)
                    val message = context.getString(R.string.ad_free_time_desc1)
                    val confirmAction = NoAdsConfirmAction()
                    val confirmText = context.getText(R.string.confirm)
                    // Back or an outside touch dismisses the dialog, cancel does nothing extra,
                    // and only OK runs the confirm action.
                    val dialog = ConfirmDialog(context, message, null, cancel, confirmText, false)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.onCancelClick = null
                    dialog.onOkClick = android.content.DialogInterface.OnClickListener { _, _ -> confirmAction() }
                    DialogUtils.show(dialog)
                } else {
                    // The show-from state and the home navigation are set before handleClaim is
                    // called with the source and the NO_ADS type.
                    MainUiState.showFromState.value = ShowFrom(false)
                    MainActivity.start(context, "jump_home")
                    NoAdsCard.handleClaim(from, WelfareType.NO_ADS)
                }
            }
        }
    }
}
