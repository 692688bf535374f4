/*
 * Runs the real ad SDK setup once per process when invoked. It returns early for VIP users, for
 * low-tier devices, and when the initialized flag is already set. Otherwise it creates and
 * registers a platform if none exists, sets the placement ids and the resume delay, and hands the
 * platform its targeting data, info and ad entities. Then it starts the SDK. Failures inside the
 * try block are reported to EventAgent as "AdInitError" rather than thrown.
 */
package app.advert

import android.app.Application
import app.download.EventAgent
import app.ads4.SynerixAd
import app.ads.events.AdEventReporter
import app.core.PrefsHelper
import app.task.PerformanceTier
import com.synerix.android.dynamicevent.model.ParamItem
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.gson.reflect.TypeToken
import purchase.VipManager

/**
 * 广告 SDK 的真正初始化逻辑。
 */
class RealInitContinuation(private val application: Application) {

    suspend operator fun invoke() {
        // VIP 直接跳过广告初始化
        if (VipManager.isVip()) {
            getLogger().log { "skip init for vip user" }
            return
        }
        // 低端设备不初始化广告
        if (PerformanceTier.isBad()) {
            getLogger().log { "skip init: low end device" }
            return
        }
        // 避免重复初始化
        if (initialized.getAndSet(true)) {
            getLogger().log { "ad already initialized" }
            return
        }
        val isTopOn = sdkName == "TopOn"

        PAGSdk.closeMultiWebViewFileLock()

        // 首次初始化时创建广告平台并注册事件监听
        if (SynerixAd.getPlatform() == null) {
            // The platform is built only once; its reward tracker gets AdEventReporter as a
            // listener before the platform is registered.
            val newPlatform = createSdk()
            val eventEmitter = AdEventReporter
            newPlatform.getRewardTracker().addEventListener(eventEmitter)
            SynerixAd.setPlatform(newPlatform)
        }
        SynerixAd.setPlacementIds(
            listOf("selnevia.instagram.video")
        )
        SynerixAd.setResumeDelay(500)
        SynerixAd.setOpenAdShown(true)

        try {
            getLogger().log { "init start" }
            // The device tier's enum name, lower-cased, is sent as the value of
            // "custom_os_classify".
            val device = PerformanceTier.current.name.lowercase()
            val customTragetData = hashMapOf("custom_os_classify" to device)

            // 动态自定义透传参数
            val dynamicLabels = runCatching {
                // A missing or malformed JSON string yields null, so no labels are added.
                GsonUtils.fromJson<List<ParamItem>>(
                    PrefsHelper.getString("dynamic_user_labels"),
                    object : TypeToken<List<ParamItem>>() {}.type
                )
            }.getOrNull()
            //合并数据
            dynamicLabels?.let {
                // Labels go in after the tier, so a label keyed "custom_os_classify" replaces the
                // tier value; among duplicate keys in the list, the last one wins.
                customTragetData.putAll(it.associate { item -> item.key to item.value.toString() })
            }
            SynerixAd.getPlatform()?.onCacheCleared(customTragetData)

            // The extras of the purchase state or of the request (their providers and the setting that
            // picks one) are not in the code, so the platform gets none.
            SynerixAd.getPlatform()?.let { platform ->
                platform.onInfoReady(HashMap())
            }
            // The platform's units, those of the remote config's waterfall.
            val entityInfoList = SynerixAd.getPlatform()?.adEntities.orEmpty()
            SynerixAd.getPlatform()?.onAdsLoaded(entityInfoList)
            // 启动广告 SDK
            SynerixAd.start(application, AlwaysFalseFunction())
            getLogger().log { "init finished" }
        } catch (e: Throwable) {
            // Wrapping keeps the original exception as the cause.
            EventAgent.recordError(Throwable("AdInitError", e))
        }
    }
}
