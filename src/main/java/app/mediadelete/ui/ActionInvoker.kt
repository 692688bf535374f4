package app.mediadelete.ui

import norvetec.StringUtils
import aigc.hottemplate.AigcHotTemplateBottomSheet
import app.aigc.AigcTemplateType
import app.aigc.EventLogMessage
import app.compat.ArrayConverter
import app.download.EventAgent
import com.inmobi.media.xj_2
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/**
 * Each kind expects a specific target type (0 DeleteConfirmDialog, 1 xj_2, any other
 * AigcHotTemplateBottomSheet); a mismatch throws ClassCastException on the cast.
 */
class ActionInvoker(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> StringUtils.concatWithFlag("DeleteDialog init: isDeleteFile: ", (target as DeleteConfirmDialog).isDeleteFile)
        1 -> xj_2.l(target as xj_2)
        else -> {
            val sheet = target as AigcHotTemplateBottomSheet
            val viewModel = sheet.vm
            val template = viewModel.selectedTemplate()
            var templateType: String? = template?.templateType
            // Fall back to the first listed template when none is selected
            if (templateType == null) {
                val viewModel2 = sheet.vm
                val firstTemplate = (viewModel2.templateList.state.getValue() as List<*>).firstOrNull() as AigcDisplayTemplate?
                templateType = firstTemplate?.templateType
            }
            // Still resolved when templateType stays null, e.g. nothing selected and an empty
            // template list.
            val type = AigcTemplateType.resolveEventLogType(templateType)
            val pairs = arrayOfNulls<Pair<String, String?>>(2)
            pairs[0] = Pair("from", "more")
            pairs[1] = Pair("type", type)
            // Logged before the gallery access attempt, so the click is counted whatever its
            // outcome.
            EventAgent.logEvent("done_change_image_click", ArrayConverter.convert(pairs))
            val galleryViewModel = sheet.galleryPermissionVm
            val activity = sheet.requireActivity()
            galleryViewModel.tryRunWithGalleryAccess(activity, EventLogMessage(sheet, type))
            Unit
        }
    }
}
