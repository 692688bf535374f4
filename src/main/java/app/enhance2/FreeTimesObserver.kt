/*
 * Mirrors the user's free image-enhance count into the view model: negative counts become 0 and a
 * null info becomes -1.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

suspend fun observeFreeTimesLeft(owner: PhotoEnhanceViewModel) {
    AigcUserAssetsSync.extraInfoState.collect { info ->
        owner.freeTimesLeft.value = info?.let { it.imageFreeTimesLeft.coerceAtLeast(0) } ?: -1
    }
}
