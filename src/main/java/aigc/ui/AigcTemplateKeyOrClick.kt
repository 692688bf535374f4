/*
 * Serves either as the item key for a template list or as the click on a dialog's AI menu entry,
 * chosen by kind.
 */
package aigc.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import app.dialog.FileOperationDialog
import app.dialog.ShowTemplateDialogCoroutine
import kotlinx.coroutines.launch

// kind 0: item key for a template list; otherwise: click on the AI menu entry of a dialog
class AigcTemplateKeyOrClick constructor(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = target as List<AigcDisplayTemplate>
                val index = value as Int
                // The key is uniqueId, or the numeric id as text when uniqueId is empty. Lazy
                // lists need these keys to be unique.
                val uniqueId = data[index].uniqueId
                return uniqueId.ifEmpty {
                    data[index].id.toString()
                }
            }
            else -> {
                val dialog = target as FileOperationDialog
                value as View
                // When the dialog has no activity, the click does nothing.
                val activity = dialog.activity ?: return Unit
                val fragmentManager = dialog.parentFragmentManager
                dialog.onBindingReady()
                EventAgent.logEvent("menu_ai_click", null)
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed. The fragment manager is read before the launch.
                activity.lifecycleScope.launch {
                    ShowTemplateDialogCoroutine(fragmentManager, dialog)
                }
                return Unit
            }
        }
    }
}
