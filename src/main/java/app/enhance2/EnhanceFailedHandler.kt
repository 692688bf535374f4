/*
 * Handles a failed photo enhancement in one of two ways. When no failure type has been recorded,
 * it ends the enhancing state, returns a used "aiGeneral" free time if a sync had completed, and
 * shows a retry/cancel dialog. When a failure type is present, it closes the exit dialog and
 * passes that type to the view model's asset state.
 */
package app.enhance2

import app.dialog.CommonTipsDialog.CommonTipsDialogFactory
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import kotlin.jvm.internal.Ref
import logging.AppLogger as Logger
import app.download.AppUtil
import app.download.EventAgent

class EnhanceFailedHandler(
    private val activity: PhotoEnhanceActivity,
    private val reportFloatState: Ref.ObjectRef<String?>,
    private val text: String,
) : () -> Unit {

    override fun invoke() {
        val failedType = reportFloatState.element
        // A null element means no specific failure type was recorded, so the generic retry dialog
        // is shown.
        if (failedType == null) {
            activity.isEnhancing = false
            activity.getViewModel().also { vm ->
                if (vm.syncDone) {
                    AigcUserAssetsSync.addFreeTimes("aiGeneral")
                    vm.syncDone = false
                }
            }

            Logger.i { text }

            EventAgent.logEvent(
                "enhance_failed_dialog_show",
                activity.getAnalyticsBundle()
            )

            // The dialog is kept in activity.progressDialog, and the non-null assertion when
            // showing it depends on this assignment.
            activity.progressDialog = CommonTipsDialogFactory.newInstance(
                activity.getString(R.string.enhancing_failed), null,
                activity.getString(R.string.text_retry),
                activity.getString(R.string.cancel),
                RetryClickHandler(activity, text),
                { EventAgent.logEvent("enhance_failed_dialog_cancel", activity.getAnalyticsBundle()) },
            )

            AppUtil.showDialogFragment(activity.progressDialog!!, activity)
        } else {
            val exitDialog = activity.exitDialog
            exitDialog?.dismiss()

            // The recorded failure type goes to assetState unchanged, and no dialog is shown in
            // this branch.
            activity.getViewModel().assetState.value = failedType
        }
    }
}
