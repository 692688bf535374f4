package ad.core

import kotlinx.coroutines.CoroutineScope

/** A controller seen through the coroutines that load for it. */
typealias AdProvider = AdController<Ad>

/** The network that served the ad. */
val BaseAd.network: AdNetwork get() = getNetwork()

/** The ad's revenue, once it was paid for. */
val BaseAd.showState get() = getShowState()

/** The mediation details of the load that gave the ad. */
val BaseAd.loadState get() = getLoadState()

/** The block that loads the next ad of [adController] for [placement]. */
@Suppress("UNCHECKED_CAST")
fun GetAdCoroutine(adController: AdController<*>, scene: String, placement: String): suspend CoroutineScope.() -> Unit =
    { GetAdCoroutine(adController as AdProvider, placement, scene).invoke() }

/** The block that reloads [adController] in the background. */
@Suppress("UNCHECKED_CAST")
fun ReloadAdCoroutine(adController: AdController<*>): suspend CoroutineScope.() -> Unit =
    { ReloadAdCoroutine(adController as AdProvider).invoke() }

/** The block that starts a load for [placement] and waits until it succeeded or failed. */
@Suppress("UNCHECKED_CAST")
fun AwaitUntilValidCoroutine(adController: AdController<*>, provider: String, placement: String): suspend CoroutineScope.() -> Unit =
    { AwaitUntilValidCoroutine(adController as AdProvider, provider, placement).invoke() }

/** The platform's show gate as ads ask it; true means the ad must not show. */
internal fun ads.manager.AdManagerBase.canShowAd(adUnitId: String?, adType: AdType, placement: String, isPlaying: Boolean): Boolean =
    canShowAd(adUnitId.orEmpty(), adType, placement, isPlaying)
