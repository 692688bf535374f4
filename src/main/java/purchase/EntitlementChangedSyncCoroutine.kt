/*
 * Suspending wrapper that runs AigcUserAssetsSync.uploadPendingUpdates and then returns.
 */
package purchase

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync

internal suspend fun entitlementChangedSyncCoroutine() {
    AigcUserAssetsSync.uploadPendingUpdates()
}
