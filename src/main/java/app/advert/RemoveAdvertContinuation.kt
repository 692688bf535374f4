/*
 * Hides all ads through SynerixAd, and reports any thrown failure to EventAgent instead of
 * rethrowing it.
 */
package app.advert

import app.download.EventAgent
import app.ads4.SynerixAd

/**
 * 移除广告，失败时记录错误。
 */
class RemoveAdvertContinuation {

    fun remove() {
        runCatching { SynerixAd.hideAllAds() }.onFailure {
            EventAgent.recordError(it)
        }
    }
}
