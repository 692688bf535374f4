package ads.manager

import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.m4_2
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdType
import ad.core.BaseAd
import ads.banner2.BannerAd
import ads.container.BaseContainerAd
import ads.data.AdEarnedReward
import ads.data.AdState
import app.advert.AdLoadListener
import ads.platform.AdPlatform
import ads.stats.AdShowStats
import app.ads.listener.AdEventBroadcaster
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashSet

abstract class AdManagerBase(adConfig: m4_2, val componentFactory: AdComponentFactory) {

    private val _sdkInitialized = MutableStateFlow(false)

    val adInfoList  = adConfig.c().entries
    private val consentManager by lazy { componentFactory.createConsentManager() }
    private val adController  by lazy { componentFactory.createAdController() }
    private val analytics by  lazy { componentFactory.createAnalytics() }
    private val adValidator by lazy { componentFactory.createAdValidator() }
    private val adStore by lazy { componentFactory.createAdStore() }
    @get:JvmName("rewardTrackerValue") val rewardTracker by lazy { componentFactory.createAdEventCallbacks() }

    // 缓存已创建的广告实例（弱引用）
    private val activeAds = HashMap<String, WeakReference<BannerAd>>()
    // 缓存已创建的容器广告实例（弱引用）
    private val activeCallbacks = HashMap<String, WeakReference<BaseContainerAd>>()

    // 广告单元实例，按广告单元ID区分
    private val adProviders by lazy {
        componentFactory.createAdUnits(getAdUnits().orEmpty())
    }

    private val dailyObservers = LinkedHashSet<Any>()

    companion object {
        @JvmStatic
        fun drainStatCounter(): Long {
            // Negative timestamps are reported as 0. Both stored values are then reset, so a
            // second call with no new write in between returns 0.
            val v = AdShowStats.lastShownAt.takeIf { it >= 0 } ?: 0L
            AdShowStats.lastShownAt = 0L
            AdShowStats.lastStartAt = 0L
            return v
        }
    }

    // 已获得的奖励列表
    protected val _adStateFlow = MutableStateFlow<List<AdEarnedReward>>(emptyList())

    fun logAdEvent(event: String, unitId: String?, placementId: String?) {
        // 补充广告类型信息到事件参数中（前提是广告类型存在）
        val adType = if (!unitId.isNullOrEmpty()) {
            // A null or empty unitId, or no matching unit, logs ad_type as an empty string.
            val name = findAdUnit(unitId, placementId)?.adType?.name
                ?: ""
            // Only the start-to-show event also tells the unit that loading started for this
            // placement.
            if (event == "ad_start_to_show") {
                findAdUnit(unitId, placementId)?.onLoadStart(placementId)
            }
            name
        } else {
            ""
        }

        // If analytics is null, nothing is logged.
        analytics?.logEvent(event, Bundle().apply {
            putString("ad_platform", getAdPlatform().name)
            putString("ad_type", adType)
            putString("unit_id", unitId)
            putString("placement", placementId)
            // Extras are added after the fixed keys, so any extra with the same key replaces the
            // fixed value.
            analytics?.addCommonParams(this)
        })
    }

    /**
     * 按优先级查找广告单元
     */
    fun findAdUnit(adUnitId: String, placementId: String?): AdController<out BaseAd>? {
        // The lookup order matters. A unit from adStore wins regardless of adUnitId. Next comes
        // the unit with this id if it is ready for the placement, then the first matching
        // provider, then the subclass map.
        return adStore?.provide() ?: adProviders?.let { providers ->
            providers.units.get(adUnitId)?.takeIf { it.isReady(placementId.orEmpty()) }
                ?: providers.findProviders(adUnitId, placementId).firstOrNull()//优先寻找符合要求的广告，没有则返回第一个
        }
        ?: getAdUnits()?.get(adUnitId)//兜底方案，防止传入的adUnitId不存在，找不到
    }

    fun findOpenAppAd(): AdController<out BaseAd>? {
        // 1. 优先使用 adStore 提供的广告
        adStore?.provide()?.let { return it }

        // 2. 找第一个 AppOpen 的广告
        val providers = adProviders
        val units = providers?.units
        // Only the first AppOpen unit's id is used for the not-ready fallback.
        val firstAppOpen = units?.values?.firstOrNull { it.adType == AdType.AppOpen }
        val adUnitId = firstAppOpen?.adUnitId

        // 3. 在所有 AppOpen 广告中找第一个 ready 的，否则按该 adUnitId 查找
        val readyInSameUnit = if (providers != null && units != null && adUnitId != null) {
            // Any ready AppOpen unit is taken, even one whose id differs from adUnitId. Readiness
            // is checked against the fixed "OpenAd" placement.
            units.values
                .filter { it.adType == AdType.AppOpen }
                .firstOrNull { it.isReady("OpenAd") }
                ?: providers.findProviders(adUnitId, "OpenAd").firstOrNull() // 没 ready 就取该 adUnitId 的第一个
        } else {
            null
        }

        return readyInSameUnit

        //4.兜底方案，防止传入的adUnitId不存在，找不到
        ?: getAdUnits()?.values?.firstOrNull{
            it.adType == AdType.AppOpen
        }
    }

    fun getRewardTracker(): AdEventBroadcaster = rewardTracker

    /**
     * 由子类分发广告任务。
     */
    abstract fun dispatchEvent(callback: Callback2)

    open fun onInfoReady(infoMap: Map<String, String>) {}

    open fun onCacheCleared(settings: HashMap<*, *>) {}

    abstract fun getAdPlatform(): AdPlatform

    /**
     * 子类提供的广告单元，用于兜底查找
     */
    abstract fun getAdUnits(): Map<String, AdController<out BaseAd>>?

    abstract fun onAdsLoaded(units: List<AdEntityInfo>)
    abstract fun onAdsRemoved(adUnitIds: List<String>)

    val pendingRequests = HashMap<String, MutableStateFlow<AdState<Unit>>>()



    /**
     * 收集已获得的奖励，并给到回调
     * @param handler 回调
     */
    protected suspend fun collectAdStates(handler: (String?, AdEarnedReward) -> Unit) {
        _adStateFlow
            // 只处理最新的一条奖励
            .mapNotNull { it.lastOrNull() }
            .collect { reward ->
                handler(getAdPlatform().name, reward)
            }
    }

    /**
     * 通过同意检查后，把带时间戳的任务交给子类分发。
     */
    suspend fun notifyAfterDelay(handler: ((Any?) -> Unit)?) {
        // Without consent the handler is never dispatched.
        if (!checkConsent()) return

        // The monotonic clock keeps the stamp unaffected by wall-clock changes.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        dispatchEvent(AdTask(elapsedRealtime, this, handler))
    }

    /**
     * 检查广告是否允许展示
     */
    fun canShowAd(
        adId: String,
        adType: AdType,
        placement: String,
        isRequest: Boolean
    ): Boolean {
       // If there is no validator, the ad is refused.
       return adValidator?.onConfirm(adId, adType, placement, isRequest) ?: false
    }

    fun recordEarnedReward(adType: AdType, adUnitId: String, placement: String, adSource: String, newEarnedReward: AdEarnedReward) {
        // 1. 回调给统一管理类打点
        getRewardTracker().onAdEarnedReward(getAdPlatform().name, adType, adUnitId, placement, adSource, newEarnedReward)

        // 2. 由这里转发给所有感兴趣收到广告满足要求的回调
        _adStateFlow.update { list ->
            list + newEarnedReward
        }
    }

    suspend fun checkConsent(): Boolean {
        // If there is no consent manager, consent is treated as granted.
        val listener = consentManager ?: return true
        return listener.requestUmpConsent()
    }

    abstract fun createAd(adUnitId: String, callback: AdLoadListener): BannerAd

    fun trackAd(ad: BannerAd) {
        // Ads with equal hash codes share a key and replace each other. The weak reference still
        // lets a dropped ad be collected.
        val key = ad.hashCode().toString()
        activeAds[key] = WeakReference(ad)
    }

    /** Idle until the SDK reports it is ready, then Success: ad loads wait for it. */
    val loadingState: StateFlow<AdState<Unit>> get() = sdkState

    private val sdkState = MutableStateFlow<AdState<Unit>>(AdState.Idle)

    /** The ad types whose full-screen ad is on screen now. */
    val observers: MutableSet<AdType> = LinkedHashSet()

    /** The banners this manager made, by key; they are held weakly. */
    val weakAds: HashMap<String, WeakReference<BannerAd>> get() = activeAds

    /** The container ads shown through this manager, by placement key; they are held weakly. */
    val weakCallbacks: HashMap<String, WeakReference<BaseContainerAd>> get() = activeCallbacks

    val callbacks: HashMap<String, WeakReference<BaseContainerAd>> get() = activeCallbacks

    val adStateFlow: MutableStateFlow<List<AdEarnedReward>> get() = _adStateFlow

    /**
     * Starts the SDK once consent allows it. When the SDK is ready, the units of the configuration
     * are made and those set to preload start loading, except the types [skipPreload] answers true
     * for.
     */
    suspend fun initialize(skipPreload: (AdType) -> Any?) {
        notifyAfterDelay {
            onAdsLoaded(adInfoList.map { it.value })
            getAdUnits()?.values?.forEach { unit ->
                if (unit.preloadEnabled && skipPreload(unit.adType) != true) {
                    unit.getOrLoadAd("")
                }
            }
        }
    }

    /** Called by the SDK's init callback: loads may start now, and the init time is reported. */
    fun onSdkReady(costMillis: Long) {
        _sdkInitialized.value = true
        sdkState.value = AdState.Success(Unit)
        getRewardTracker().onPlatformRequest(costMillis, getAdPlatform().name)
    }

    /** The registry of the units, built on first use. */
    val adCache: Lazy<app.registry.ModuleRegistry> = lazy { adProviders }

    /** The units this manager is configured with. */
    val adEntities: List<AdEntityInfo> get() = adInfoList.map { it.value }

    /** The load state of each banner unit, by unit id. */
    val adStates: HashMap<String, MutableStateFlow<AdState<Unit>>> get() = pendingRequests

    /**
     * Hands each reward earned to [consume], with the placement it was earned at; once [consume]
     * took one, that one leaves the rewards waiting.
     */
    suspend fun observe(consume: suspend (String) -> Boolean) {
        _adStateFlow.collect(ConsumeRewardsCollector(consume, this))
    }

    @JvmName("consumeAdStates")
    suspend fun collectAdStates(consume: suspend (String) -> Boolean) = observe(consume)

    /** Where the manager's analytics events go, made on first use. */
    val eventSink: Lazy<ad.tracking.AdEventLogger.EventSink?> = lazy { analytics }

    /** The SDK this manager runs on, for the Java callers. */
    fun getPlatformType(): AdPlatform = getAdPlatform()

    /** The broadcaster of the ad events, under the name the native ads use. */
    val rewardManager: AdEventBroadcaster get() = rewardTracker
}
