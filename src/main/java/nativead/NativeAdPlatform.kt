/*
 * Controller for native ads whose factory loads through NativeAdLoader. One listener holder is
 * created per controller and handed to every loader it builds, so all ads loaded here share the
 * same tag and network fields.
 */
package nativead

import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context

/**
 * 原生广告平台管理类（Platform 模式）。
 */
class NativeAdPlatform(
    context: Context,
    config: AdEntityInfo,
    adPlatform: AdManagerBase
) : AdController<NativeAdResult>(
    context, config, adPlatform
) {
    /**
     * 原生广告监听器持有者
     */
    val listener = NativeAdListenerHolder(adPlatform, adUnitId, adType)
    override fun createFactory(): AdFactory<NativeAdResult> {
        return NativeAdLoader(adPlatform, adType, listener)
    }

    /**
     * 原生广告事件监听器持有者类
     */
    class NativeAdListenerHolder(
        adPlatform: AdManagerBase,
        adUnitId: String,
        adType: AdType
    ) : NativeAdEventListener(adPlatform, adUnitId, adType)
}
