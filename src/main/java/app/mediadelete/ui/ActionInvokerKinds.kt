/*
 * Runs one of two actions on a target chosen by kind. Kind 1 passes the target to xj_2.l and
 * returns what that gives. Any other kind treats the target as the hot-template sheet and handles
 * its change-image tap. It works out the template type from the selection or the first listed
 * template, logs the click with that type, and then asks for gallery access.
 */
package app.mediadelete.ui

import aigc.hottemplate.AigcHotTemplateBottomSheet
import app.aigc.AigcTemplateType
import app.aigc.EventLogMessage
import app.compat.ArrayConverter
import app.download.EventAgent
import com.inmobi.media.xj_2
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/**
 * The kinds of [ActionInvoker] that the app never uses, split out of that R8-merged lambda group:
 * an InMobi SDK lambda and the "change image" click of the hot-template sheet (a twin of
 * app/home/ImageChangeClickRunner.java). This file stays out of the build (app/left-out.txt).
 */
internal object ActionInvokerKinds {
    /**
     * A target of the wrong class for its kind throws ClassCastException; kinds other than 1
     * return Unit.
     */
    fun invoke(target: Any, kind: Int): Any? = when (kind) {
        1 -> xj_2.l(target as xj_2)
        else -> {
            val sheet = target as AigcHotTemplateBottomSheet
            val viewModel = sheet.vm
            val template = viewModel.selectedTemplate()
            var templateType: String? = template?.templateType
            // Fall back to the first listed template when none is selected
            if (templateType == null) {
                val viewModel2 = sheet.vm
                // The list state is cast without a check; firstOrNull gives null on an empty list,
                // and the nullable cast keeps that null.
                val firstTemplate = (viewModel2.templateList.state.getValue() as List<*>).firstOrNull() as AigcDisplayTemplate?
                templateType = firstTemplate?.templateType
            }
            // Still resolved when templateType stays null, e.g. nothing selected and an empty
            // template list.
            val type = AigcTemplateType.resolveEventLogType(templateType)
            // Fixed size two: from is always more, and type is the resolved log type.
            val pairs = arrayOfNulls<Pair<String, String?>>(2)
            pairs[0] = Pair("from", "more")
            pairs[1] = Pair("type", type)
            // Logged before the gallery access attempt, so the click is counted whatever its
            // outcome.
            EventAgent.logEvent("done_change_image_click", ArrayConverter.convert(pairs))
            val galleryViewModel = sheet.galleryPermissionVm
            val activity = sheet.requireActivity()
            // The sheet and the same type travel with the request in EventLogMessage.
            galleryViewModel.tryRunWithGalleryAccess(activity, EventLogMessage(sheet, type))
            Unit
        }
    }
}
