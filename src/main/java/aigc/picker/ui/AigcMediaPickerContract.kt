/*
 * Connects the AI tab to the media picker through the Activity Result API. The caller's input is
 * written into the launch intent as extras, and the picker's result intent is read back as one
 * path. The companion's keys are shared by both sides, so the picker has to read and write the
 * same constant names.
 */
package aigc.picker.ui

import aigc.ui.AigcTemplateKindResolver
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.picker.AigcMediaPickerActivity

/** Why the picker is opened: to pick the image of a new generation, or to replace the current one. */
enum class AigcPickerMode { Pick, Replace }

/**
 * What the picker is opened with: where from and which kind of template (both only for the
 * picker's analytics), and the [mode].
 */
data class AigcMediaPickerInput(
    val from: String = "",
    val type: String = "",
    val mode: AigcPickerMode = AigcPickerMode.Pick,
) {
    /** Opened from a template of the template gallery. */
    constructor(template: AigcDisplayTemplate) :
        this("all_template", AigcTemplateKindResolver.toTemplateKind(template).eventLogType)
}

/** The AI tab names the picker's input so. */
typealias AigcMediaPickRequest = AigcMediaPickerInput

/**
 * Opens [AigcMediaPickerActivity]; the result is the local path of the picked image, or null when
 * the user left without picking.
 */
class AigcMediaPickerContract : ActivityResultContract<AigcMediaPickerInput, String?>() {

    /**
     * The mode is sent as its enum name, so renaming an AigcPickerMode constant changes the text
     * the picker receives. from and type are sent even when they are empty.
     */
    override fun createIntent(context: Context, input: AigcMediaPickerInput): Intent =
        Intent(context, AigcMediaPickerActivity::class.java)
            .putExtra(EXTRA_FROM, input.from)
            .putExtra(EXTRA_TYPE, input.type)
            .putExtra(EXTRA_MODE, input.mode.name)

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any code other than RESULT_OK, such as a cancel, gives null without looking at the
        // intent.
        if (resultCode != Activity.RESULT_OK) return null
        // A missing intent, a missing extra or a blank path such as "   " also gives null. Callers
        // therefore only ever get a non-blank path or null.
        return intent?.getStringExtra(EXTRA_PATH)?.takeIf { it.isNotBlank() }
    }

    /**
     * The keys joining createIntent, parseResult and the picker's own intents; changing one breaks
     * the round trip.
     */
    companion object {
        const val EXTRA_FROM = "extra_aigc_picker_from"
        const val EXTRA_TYPE = "extra_aigc_picker_type"
        const val EXTRA_MODE = "extra_aigc_picker_mode"

        /** The picked image's path in the picker's result. */
        const val EXTRA_PATH = "extra_aigc_picker_path"
    }
}
