/*
 * Dispatches on kind. With 0 it starts batch selection 0 in the container's content fragment. With
 * 1 it pushes the given string into the browser activity's urlFlow. Any other value opens a
 * template preview.
 */
package app.ui.actions

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.preview.TemplatePreviewActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import aigc.preview.PreviewAction
import app.download.EventAgent

internal class ViewActionHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as DownloadContainerWrapper).contentFragment.performBatchSelection(0)
            }
            1 -> {
                (target as BrowserActivity).urlFlow.value = value as String
            }
            else -> {
                val activity = target as TemplatePreviewActivity
                val template = value as AigcDisplayTemplate
                EventAgent.logEvent("ai_preview_page_create", null)
                // The PreviewAction runs only through the permission view model's
                // runWithPermission. The page-create event is logged before that, whatever the
                // permission outcome.
                activity.permissionViewModel.runWithPermission(activity, PreviewAction(0, activity, template))
            }
        }
    }
}
