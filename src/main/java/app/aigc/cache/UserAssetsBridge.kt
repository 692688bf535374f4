/*
 * Implements ExtraInfoHolder by launching work on AigcAnalytics.lazyScope: getExtraInfo fetches
 * user assets on the IO dispatcher, and syncUserPoint uploads pending updates. Both return at once
 * without waiting for their coroutine.
 */
package app.aigc.cache

import app.state5.ExtraInfoHolder
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SDK 扩展数据回调实现：在后台协程中触发用户资产的拉取与积分同步。
 */
class UserAssetsBridge : ExtraInfoHolder {

    /**
     * 在 IO 线程拉取用户资产信息。
     */
    override fun getExtraInfo() {
        AigcAnalytics.lazyScope.value.launch {
            withContext(Dispatchers.IO) {
                AigcUserAssetsSync.fetchUserAssets()
            }
        }
    }

    /**
     * 同步用户积分。
     */
    override fun syncUserPoint() {
        // Runs on lazyScope's own dispatcher, unlike getExtraInfo, which switches to IO.
        AigcAnalytics.lazyScope.value.launch {
            AigcUserAssetsSync.uploadPendingUpdates()
        }
    }
}
