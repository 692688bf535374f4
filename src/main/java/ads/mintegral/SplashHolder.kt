/*
 * Wraps a nullable splash handler and passes load and show listeners on to it, so handler must be
 * assigned before either setter is called.
 */
package ads.mintegral

import ads.mintegral.listener.SplashListener
import com.mbridge.msdk.out.MBSplashHandler

/**
 * Mintegral 开屏广告 Holder 容器
 */
class SplashHolder {
    // 托管外部传入的 Mintegral 开屏广告对象
    var handler: MBSplashHandler? = null

    // 为开屏广告设置加载监听器
    fun setLoadListener(adListener: SplashListener) {
        // A null handler makes this call do nothing, and the listener is dropped.
        handler?.setSplashLoadListener(adListener)
    }

    // 为开屏广告设置展示监听器
    fun setShowListener(adListener: SplashListener) {
        handler?.setSplashShowListener(adListener)
    }
}
