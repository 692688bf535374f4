/*
 * Shows a Compose music player whose view model is keyed by the "media_id" extra. Playback pauses
 * when the activity leaves the foreground and resumes when it returns.
 */
package selnevia.instagram.video.downloader.photo.feature.cloudbox.player.music

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import qs.MediaIdFactory
import qs.MusicPlayerScreen
import qs.MusicPlayerViewModel

class MusicPlayerActivity : AppCompatActivity() {
    private val viewModel: MusicPlayerViewModel by viewModels {
        // A missing extra becomes an empty id rather than null.
        val mediaId = intent?.getStringExtra("media_id").orEmpty()
        MediaIdFactory(mediaId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MusicPlayerScreen(
                viewModel,
                ::onBackPressed,
                { },
                { },
                { },
                viewModel::download
            )
        }
    }

    override fun onPause() {
        viewModel.controller.apply {
            player?.pause()
            refresh()
        }
        super.onPause()
    }

    override fun onResume() {
        viewModel.controller.apply {
            // Comparing with false skips play when there is no player, since a null player makes
            // the expression null.
            if (player?.isPlaying == false) {
                player?.play()
            }
            refresh()
        }
        super.onResume()
    }

}
