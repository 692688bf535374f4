/*
 * Helpers that build a platform manager's parts from an AdPlatform. Most create* functions only
 * forward to one of its getters, while the broadcaster and the unit registry are built on each
 * call. findProviders orders a registry's controllers for one unit id.
 */
package ads.manager

import ad.core.AdController
import ad.core.BaseAd
import ad.tracking.AdEventLogger
import app.ads.listener.AdEventBroadcaster
import app.registry.ModuleRegistry
import java.util.concurrent.CopyOnWriteArrayList

/** What a platform manager is built with: the provider of its consent manager, gate and event sinks. */
typealias AdComponentFactory = AdPlatform

/** Hands a controller for a unit that overrides every other lookup (none by default). */
fun interface AdStore {
    fun provide(): AdController<out BaseAd>?
}

fun AdComponentFactory.createConsentManager() = getRewardStore()

fun AdComponentFactory.createAdController() = getAdSettings()

fun AdComponentFactory.createAnalytics() = getAdState()

fun AdComponentFactory.createAdValidator() = getAdLoader()

/**
 * Always null, so no controller overrides the normal lookup.
 */
fun AdComponentFactory.createAdStore(): AdStore? = null

/** The broadcaster every ad event goes through; it starts with the analytics logger. */
fun AdComponentFactory.createAdEventCallbacks(): AdEventBroadcaster =
    AdEventBroadcaster(CopyOnWriteArrayList(listOf(AdEventLogger(getAdState()))))

/** The registry of the manager's units, keyed by ad unit id. */
fun AdComponentFactory.createAdUnits(units: Map<String, AdController<out BaseAd>>): ModuleRegistry =
    getAdSettings().create(units)

val ModuleRegistry.units: Map<String, AdController<out BaseAd>>
    get() = controllers

/** The units of [adUnitId] that have an ad ready for [placementId], then the other units of that id. */
fun ModuleRegistry.findProviders(adUnitId: String, placementId: String? = null): List<AdController<out BaseAd>> {
    // Ready controllers come first and each group keeps map order. If u1 is ready, u2 is not and
    // u3 is ready, the result is u1, u3, u2. A null placement is checked as an empty string.
    val same = controllers.values.filter { it.adUnitId == adUnitId }
    return same.filter { it.isReady(placementId.orEmpty()) } + same.filterNot { it.isReady(placementId.orEmpty()) }
}
