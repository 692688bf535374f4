/*
 * Handles the result of a media pick made for a template. It reads the template context that
 * SeeAllClickHandler stores on the activity (selectedTemplate, templates, currentUniqueId) and
 * clears it, then finds the picked template's position in its section list. In the activity's
 * lifecycle scope it builds a result thumbnail and passes it to the activity's result handler,
 * showing a network-error toast on a null result or any throwable.
 */
package aigc.templates.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import kotlinx.coroutines.launch

private const val TAG = "AllTemplateResultHandler"

class AllTemplateResultHandler(
    private val activity: AllTemplateActivity
) : h.a_2 {
    override fun a(result: Any?) {
        // A null result skips all work below, but the stored context is still cleared first.
        val selectedUri = result as String?
        val template = activity.selectedTemplate
        val sourceList = activity.templates
        val sourceUniqueId = activity.currentUniqueId

        // ✅ 用完就释放（避免重复用旧值）
        activity.selectedTemplate = null
        activity.templates = emptyList()
        activity.currentUniqueId = ""

        if (selectedUri != null && template != null) {
            // An empty stored list falls back to a one-item list holding just the template.
            val templates = sourceList.ifEmpty { listOf(template) }

            // Items match by id, and also by uniqueId unless the template's uniqueId is empty, in
            // which case the first item with that id wins.
            val indexRaw = templates.indexOfFirst { item ->
                item.id == template.id &&
                        (item.uniqueId == template.uniqueId || template.uniqueId.isEmpty())
            }
            // A template not found in the list opens at index 0.
            val index = if (indexRaw >= 0) indexRaw else 0

            activity.lifecycleScope.launch {
                // The coroutine can start after the activity began finishing; nothing is built or
                // shown then.
                if (activity.isFinishing || activity.isDestroyed) return@launch

                try {
                    val resultUri = TemplatePreviewCacheUtil.buildLaunchPickResultThumb(
                        activity = activity,
                        templates = templates,
                        targetIndex = index,
                        uri = selectedUri,
                        templateId = template.id,
                        uniqueIdTag = sourceUniqueId.ifEmpty { null },
                        regenerateIfExists = false
                    )

                    // A null thumbnail is treated as a network failure, and the result handler is
                    // not called.
                    if (resultUri == null) {
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
                        return@launch
                    }

                    activity.handlePickTemplateResultSmart(
                        imageUri = resultUri,
                        sourceTemplate = template,
                        allowRegenerate = true
                    )

                } catch (t: Throwable) {
                    Log.e(TAG, "launchPicker onResult failed", t)
                    Toast.makeText(activity,R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
