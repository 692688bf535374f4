/*
 * Relays item callbacks to credits: each progress value is added to the user's credits through
 * AigcUserAssetsSync, completion is logged, and errors and results are ignored.
 */
package app.aigc.cache

import app.state5.ItemCallback
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

class AigcAssetsListener : ItemCallback {
    override fun onProgress(progress: Int) {
        AigcUserAssetsSync.addCredits(progress)
    }

    override fun onError(id: String) {
        //do nothing
    }

    override fun onComplete() {
        AigcConfig.logger.log { "Fetching aigc assets" }
    }

    override fun onResult(id: String) {
        //do nothing
    }

}
