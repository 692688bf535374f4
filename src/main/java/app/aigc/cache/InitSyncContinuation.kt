/*
 * Suspend lambda run at startup: it syncs credits from the cloud, then fetches user assets on the
 * IO dispatcher, only after the credit sync returns.
 */
package app.aigc.cache

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化时的用户资产同步：先同步积分，再在 IO 线程拉取用户资产。
 */
internal val initSync: suspend CoroutineScope.() -> Unit = {
    AigcUserAssetsSync.syncCreditsFromCloud()
    withContext(Dispatchers.IO) {
        AigcUserAssetsSync.fetchUserAssets()
    }
}
