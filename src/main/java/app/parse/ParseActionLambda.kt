/*
 * Packs several unrelated small actions into one no-argument function object: the integer kind
 * picks a branch, which casts the payload to the type it needs and returns a log string, a flag, a
 * file or Unit. A payload of the wrong type for its kind fails with a ClassCastException only when
 * invoke runs.
 */
package app.parse

import android.content.Context
import androidx.datastore.dataStoreFile
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import app.download4.DownloadTask
import app.floating2.FloatingDownloadManager
import app.fendaren.FendaRenDialog
import app.fendaren.TargetSupplier
import app.state5.DisplaySettings
import app.welfare.data.SkinClaimShow
import welfare.ui.WelfareDialogViewModel

/**
 * Shared lambda: [kind] selects the action run on [payload].
 */
class ParseActionLambda(private val payload: Any, private val kind: Int) : () -> Any? 
{
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val event = payload as String
                "ParseEventReportTT:: reportNewEvent: event: $event"
            }
            // Closes the dialog first, then starts a floating download from its activity with an
            // empty string and a TargetSupplier that wraps the dialog.
            1 -> {
                val dialog = payload as FendaRenDialog
                dialog.close()
                val activity = dialog.requireActivity()
                FloatingDownloadManager.startDownload(activity, "", TargetSupplier(dialog, 0))
                Unit
            }
            2 -> {
                val accounts = payload as List<*>
                "[Assets] initPurchaseAccounts: ${accounts.size} accounts"
            }
            3 -> {
                val activity = payload as CustomNativeIntAdActivity
                // A missing intent and a missing extra both yield true, so auto close is on by
                // default.
                activity.intent?.getBooleanExtra("native_int_auto_close", true) ?: true
            }
            4 -> {
                val context = payload as Context
                context.dataStoreFile("aqs/sessionConfigsDataStore.data")
            }
            5 -> {
                val taskVO = payload as DownloadTask
                "updateProgress: taskVO.type: ${taskVO.mediaInfo.type}"
            }
            6 -> {
                val viewModel = payload as WelfareDialogViewModel
                val flow = viewModel.taskStateFlow
                val event = SkinClaimShow()
                flow.value = event
                Unit
            }
            7 -> {
                val settings = payload as DisplaySettings
                settings.getSubtitle()
            }
            else -> {
                // Any kind above 7, or any negative kind, treats the payload as a function, runs
                // it and drops its result.
                val func = payload as () -> Any?
                func.invoke()
                Unit
            }
        }
    }
}
