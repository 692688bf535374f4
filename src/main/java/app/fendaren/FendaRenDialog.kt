/*
 * Shows a dialog the width of the screen that cannot be cancelled, with a Compose body drawn by
 * showFendaRen. When the binding is ready, it logs a show event with the source and whether
 * overlay drawing is allowed, then sets the content. For a user without premium, it also watches
 * the VIP summary so the dialog closes itself once premium arrives. Set source before showing,
 * since it is read at that point.
 */
package app.fendaren

import android.content.res.Resources
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.ComposeLayoutBinding
import app.aigc.task.MultiTaskAction
import app.dialogs.BindingCenterDialog
import app.parse.ParseActionLambda
import app.download.EventAgent
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App

class FendaRenDialog : BindingCenterDialog<ComposeLayoutBinding>(), MultiSourceHolder {
    lateinit var viewModel: MultiTaskAction
    var source: String = ""

    override val from: String get() = source

    /** Runs once the overlay permission has been granted after this dialog asked for it. */
    override var callback: (() -> Unit)? = null


    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(layoutInflater)
    }
    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }
    /** Closes the dialog, whatever state its host is in. */
    fun close() {
        dismissSafely()
    }

    override fun dialogWidth(): Int {
        // System display metrics give the full physical screen width in pixels, not the width of
        // the host window.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    override fun onBindingReady() {
        EventAgent.logEvent(
            "floating_guide_dialog_show",
            bundleOf(
                "from" to source,
                "type" to if (Settings.canDrawOverlays(App.instance!!)) "HasPermission" else "NoPermission"
            )
        )
        binding.composeView.setContent {
            FendaRenContent()
        }
        // The observer is registered only when premium is missing at bind time, and it checks
        // entitlement again on each update instead of reading the emitted value.
        if (!purchase.hasPremiumEntitlement()) {
            purchase.vipSummary.observe(this) {
                if (purchase.hasPremiumEntitlement()) {
                    dismiss()
                }
            }
        }
    }
    override fun applyStyle() {
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.CustomBottomSheetDialog
        )
    }


    @Composable
    fun FendaRenContent(
    ) {
        val mActivity = requireActivity()
        showFendaRen(
            mActivity,
            remember(this) { { dismiss() } },
            remember(this) { { ParseActionLambda(this, 1).invoke(); Unit } },
            source,
            remember(this) { { dismiss() } },
        )
    }
}
