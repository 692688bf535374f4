/*
 * When invoked, calls PurchaseManager.consume with an argument of 1.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

class VideoExportCoroutine {
    suspend fun invoke() {
        PurchaseManager.consume(1)
    }
}
