package ad.core

import ads.data.AdState
import ads.data.data
import ads.manager.AdManagerBase
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds at most one current ad for one ad unit and allows only one load or reload job at a time.
 */
abstract class AdController<A : Ad>(
    val context: Context,
    val info: AdEntityInfo,
    val platform: AdManagerBase
) : AdLoader {

    val adType: AdType = info.adType
    val adUnitId: String = info.adId
    val preloadEnabled: Boolean = info.autoPreload
    val autoReload: Boolean = info.autoReload
    val showOnLoad: Boolean = info.passthrough

    val stateFlow = MutableStateFlow<AdState<A>>(AdState.Idle)

    var currentAd: A? = null
    var loadJob: Job? = null
    var adFactory: AdFactory<A>? = null
    var destroyed: Boolean = false

    abstract fun createFactory(): AdFactory<A>

    open fun onAdLoaded(ad: A) {
        attachListener(ad)
        bindAd(ad)
    }

    open fun onAdEvent(event: String) {

    }

    // Returns the cached ad while it is valid; otherwise starts a load when allowed and returns null.
    fun getOrLoadAd(
        placement: String = "",
        waterfallId: String = "",
        autoLoad: Boolean = true
    ): A? {
        // When canShowAd returns true, nothing is returned and no load starts, not even a valid
        // cached ad.
        if (platform.canShowAd(adUnitId, adType, placement, false)) {
            return null
        }
        if (destroyed) {
            return null
        }


        val ready = currentAd?.takeIf { it.isValid() }
        if (ready != null) return ready

        // A running job or a Loading state stops a second launch, so repeated calls never stack
        // loads.
        if (loadJob?.isActive == true) return null
        if (stateFlow.value == AdState.Loading) return null
        if (!autoLoad) return null

        // Set before launching, so calls made before the coroutine runs see Loading and return
        // null.
        currentAd = null
        stateFlow.value = AdState.Loading

        loadJob = GlobalScope.launch(
            Dispatchers.Main,
            block = GetAdCoroutine(
                adController = this,
                scene = waterfallId,
                placement = placement
            )
        )
        return null
    }

    fun autoReload() {
        if (!autoReload) return
        // "reload" is passed as the placement for this check.
        if (platform.canShowAd(adUnitId, adType, "reload", false))
            return

        if (destroyed) {
            return
        }


        when {
            loadJob?.isActive == true -> return
            stateFlow.value == AdState.Loading -> return
            else -> {
                loadJob = GlobalScope.launch(
                    Dispatchers.Main,
                    block = ReloadAdCoroutine(adController = this)
                )
            }
        }
    }

    suspend fun awaitAd(
        provider: String,
        placement: String,
        waitTimeout: Long
    ): A? {
        currentAd?.takeIf { it.isValid() }?.let { return it }

        withTimeoutOrNull(
            waitTimeout,
            AwaitUntilValidCoroutine(
                adController = this,
                provider = provider,
                placement = placement
            )
        )

        // Only a Success state yields an ad; any other state after the wait gives null.
        return stateFlow.value
            .let { it as? AdState.Success<A> }
            ?.data
    }

    open fun release() {
        // Set first, so getOrLoadAd and autoReload return early from now on.
        destroyed = true
        currentAd?.destroy()
        currentAd = null
        loadJob?.cancel(null)
        loadJob = null
        stateFlow.value = AdState.Disabled
    }

    fun isReady(placement: String): Boolean {
        // autoLoad is false, so this never starts a load and only reports a valid cached ad.
        return getOrLoadAd(placement, autoLoad = false) != null
    }

    // ---- what the units of the platforms call ----

    val adPlatform: AdManagerBase get() = platform

    val adPlatformImpl: AdManagerBase get() = platform

    /** Hook for each loaded ad: a unit hands it the listener it reports through. */
    open fun attachListener(ad: Ad) {
    }

    /** Hook for each loaded ad: a unit binds it to its shared callbacks. */
    open fun bindAd(ad: Ad) {
    }

    /** The user reached [placement], where an ad of this unit may show soon. */
    fun onLoadStart(placement: String?) {
        onAdEvent(placement.orEmpty())
    }

    companion object {
        @JvmStatic
        fun autoReload(controller: AdController<*>) {
            controller.autoReload()
        }
    }

    /** The ad unit this controller loads for, under the name the platforms' units use. */
    val placementId: String get() = adUnitId
}
