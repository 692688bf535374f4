/*
 * Shows the preview screen for one skin and logs analytics events when it opens and closes.
 * Callers open it through launch, which passes the source and the skin id as intent extras and
 * logs the enter event. onCreate closes the page at once if the id is missing; otherwise it ties
 * the view model's events to the lifecycle. The exit event reads the same id extra and takes the
 * skin type and source from the view model.
 */
package selnevia.instagram.video.downloader.photo.themes.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.theme.preview.ThemePreviewScreen
import app.theme.preview.ThemePreviewViewModel
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

class ThemePreviewActivity : BaseComposeActivity() {

    companion object ThemePreviewLauncher {

        fun launch(context: Context, from: String?, skinId: String, skinType: UnlockType) {
            context.startActivity(Intent(context, ThemePreviewActivity::class.java).apply {
                putExtra("from_key", from)
                putExtra("name", skinId)
            })
            EventAgent.logEvent(
                "skin_preview_enter",
                bundleOf(
                    "type" to skinId,
                    "species" to skinType.name.lowercase(),
                    "from" to from
                )
            )
        }
    }

    private val viewModel: ThemePreviewViewModel by viewModels()

    @Composable
    override fun Content() {
        ThemePreviewScreen(viewModel) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra("name")
        // A null or empty id ends the page before the observer is added, yet onDestroy still runs
        // and logs an exit event with an empty type.
        if (name.isNullOrEmpty()) {
            finish()
            return
        }
        lifecycle.addObserver(viewModel.events)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventAgent.logEvent(
            "skin_preview_exit",
            bundleOf(
                "type" to intent.getStringExtra("name").orEmpty(),
                "species" to viewModel.currentSkin.value?.skinType?.name?.lowercase(),
                "from" to viewModel.source
            )
        )
    }

}
