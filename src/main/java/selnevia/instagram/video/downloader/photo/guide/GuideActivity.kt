/*
 * Opens a Compose guide screen and logs its display. The static start helper packs a source tag
 * and a media type into the launch intent. onCreate reads the source tag back for the
 * "guide_page_show" event. The type is read lazily from the same intent, and the UI is drawn
 * inside a full-screen Scaffold filled with the theme's page background.
 */
package selnevia.instagram.video.downloader.photo.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.download.EventAgent
import app.events.ScreenEvent
import app.guide.GuideActivityContent
import app.guide.GuideViewModel
import app.params.tag
import app.theme.LocalAppColorScheme
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

class GuideActivity : BaseComposeActivity() {
    /**
     * Falls back to "image" when the extra is absent, so start(ctx, from, null) ends up with type
     * "image".
     */
    val type by lazy { getIntent().getStringExtra("type") ?: "image" }
    val viewModel by viewModels<GuideViewModel>()

    companion object {
        fun start(
            context: Context?,
            from: ScreenEvent,
            type: String?,
        ) {
            // A null context makes start return without launching anything.
            val context = context ?: return
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra("from", from.tag)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    @Composable
    override fun ScreenContent() {
        val colors = LocalAppColorScheme.current
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.pageBg, RectangleShape),
        ) { innerPadding ->
            GuideActivityContent(this, colors).invoke(innerPadding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "from" extra is logged as an empty string instead of null.
        EventAgent.logEventWithFrom("guide_page_show", intent.getStringExtra("from") ?: "")
    }
}
