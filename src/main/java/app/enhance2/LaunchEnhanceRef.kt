/*
 * Runs the activity's export on the IO dispatcher inside its lifecycle scope, so the work is
 * cancelled when the activity is destroyed.
 */
package app.enhance2

import androidx.lifecycle.lifecycleScope
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchEnhanceRef(
    private val receiver: VideoEnhanceActivity
) : Function0<Unit> {
    override fun invoke() {
        receiver.lifecycleScope.launch(Dispatchers.IO) { onClickExport(receiver) }
    }
}
