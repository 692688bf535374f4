/*
 * Destroys ads through SynerixAd, and reports any thrown failure to EventAgent instead of
 * rethrowing it.
 */
package app.advert

import app.download.EventAgent
import app.ads4.SynerixAd

/**
 * 销毁广告，失败时记录错误。
 */
class DestroyAdvertContinuation {
    fun destroy() {
        runCatching { SynerixAd.destroy() }.onFailure {
            EventAgent.recordError(
                it
            )
        }

    }
}
