/*
 * Hosts a Compose player screen whose view model is built from the "media_id" and "media_type"
 * intent extras. The activity finishes itself when the view model's finish flow emits true, and it
 * only watches for that while it is at least started.
 */
package selnevia.instagram.video.downloader.photo.feature.cloudbox.player

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.MediaType
import kotlinx.coroutines.launch
import ld.LocalAppResource
import ns.defaultAppResource
import ps.MediaInfoFactory
import ps.PlayerResultCallback
import ps.PlayerViewModel

class PlayerActivity : AppCompatActivity() {
    private val viewModel: PlayerViewModel by viewModels {
        val mediaId = intent?.getStringExtra("media_id").orEmpty()
        val typeString = intent?.getStringExtra("media_type")
        // An absent or unrecognized type name becomes MediaType.UNKNOWN instead of crashing,
        // because valueOf throws on names that match no constant; for example, "VIDEOX" yields
        // UNKNOWN.
        val mediaType = typeString?.let { runCatching { MediaType.valueOf(it) }.getOrNull() } ?: MediaType.UNKNOWN
        MediaInfoFactory(mediaId, mediaType)
    }
    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlayerResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalAppResource provides defaultAppResource) {
                PlayerScreen(activity = this)
            }
        }
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start, so a finish signal
            // is acted on only while the activity is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Closes the player once the view model signals it.
                viewModel.finishFlow.collect { if (it) finish() }
            }
        }
    }
}
