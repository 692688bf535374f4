/*
 * Holds one of two deferred actions chosen by kind. Kind 0 builds a log line containing a config
 * key and its current string value. Any other kind launches the media picker from
 * AllTemplateActivity, tagged "all_template" with the event type of the given template's kind.
 */
package bk

import aigc.ui.TemplateAndUtf8Helpers
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import aigc.picker.ui.AigcMediaPickerInput
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LoggingAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val key = first as String
            "key: " + key + ", StringValue: " + FirebaseRemoteConfig.getInstance().getString(key)
        }

        else -> {
            val activity = first as AllTemplateActivity
            val template = second as AigcDisplayTemplate
            activity.aigcMediaPickLauncher.launch(
                AigcMediaPickerInput(
                    "all_template",
                    TemplateAndUtf8Helpers.toTemplateKind(template).eventLogType,
                ),
            )
            // Returning Unit lets this branch fit the shared Any? result.
            Unit
        }
    }
}
