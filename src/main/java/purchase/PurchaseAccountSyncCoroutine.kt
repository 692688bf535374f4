/*
 * Launched by CustomEntitlementListener to upload pending AigcUserAssetsSync updates.
 */
package purchase

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

internal suspend fun purchaseAccountSyncCoroutine() {
    AigcUserAssetsSync.uploadPendingUpdates()
}
