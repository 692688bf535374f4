/*
 * Hosts the media picker screen and reports the user's choice back to the caller. On confirm the
 * screen's Intent is returned with RESULT_OK. Back finishes without setting a result, so the
 * caller receives Android's default RESULT_CANCELED. On creation a popup-view event is logged with
 * the caller-supplied "from" and "type" extras.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.picker

import aigc.picker.ui.AigcMediaPickerScreen
import aigc.picker.ui.AigcMediaPickerViewModel
import app.download.EventAgent
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

class AigcMediaPickerActivity : BaseComposeActivity() {

    private val pickerViewModel: AigcMediaPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventAgent.logEvent(
            "album_popup_view",
            Bundle().apply {
                putString(
                    "from",
                    intent.getStringExtra("extra_aigc_picker_from").orEmpty()
                )
                putString(
                    "type",
                    intent.getStringExtra("extra_aigc_picker_type").orEmpty()
                )
            }
        )
    }

    @Composable
    override fun RenderContent() {
        AigcMediaPickerScreen(
            state = pickerViewModel,
            onBack = ::finish,
            onConfirm = { data: Intent ->
                setResult(RESULT_OK, data)
                finish()
            },
        )
    }
}
