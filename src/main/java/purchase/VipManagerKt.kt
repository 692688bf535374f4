/*
 * Exposes the user's entitlement state as process-wide lazily created flows and query helpers.
 * Most flows and checks read entitlementStateFlow, a copy seeded from the repository's value when
 * it is first accessed. The three "is…Flow" properties map that copy into booleans, start eagerly
 * on Dispatchers.Default and begin at false. getLongestEntitlementCredits and
 * createEntitlementFlow read the repository directly instead of the copy.
 */
@file:JvmName("VipManagerKt")
@file:JvmMultifileClass

package purchase

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.EntitlementDetailFlow
import repository.EntitlementRepository
import scope.FlowScope
import app.paywall.model.getCycleTime

private val entitlementRepository by lazy { EntitlementRepository() }

private val entitlementStateFlow by lazy {
    // This is a separate MutableStateFlow that holds the repository value as of its first access,
    // and no function in this file writes to it.
    MutableStateFlow(entitlementRepository.entitlementFlow.value)
}

/**
 * A StateFlow delivers its current value at once, so this moves from its false start value to the
 * real state as soon as collection begins.
 */
val isAdFreeVipFlow by lazy {
    getEntitlementFlow().map { it?.adFreeEntitlement != null }
        .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, false)
}

/**
 * The value is computed once at first access and is never reassigned in this file.
 */
val vipStateFlow: StateFlow<Boolean> by lazy { MutableStateFlow(hasAnyEntitlement()) }

val isNormalVipFlow by lazy {
    getEntitlementFlow().map { it?.longestEntitlement != null }
        .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, false)
}

val premiumStateFlow: StateFlow<Boolean> by lazy { MutableStateFlow(hasPremiumEntitlement()) }

val isPremiumFlow by lazy {
    // Comparing with true maps a null entitlement to false.
    getEntitlementFlow().map { it?.hasEntitlement() == true }
        .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, false)
}

fun getEntitlementFlow() = entitlementStateFlow

fun hasPremiumEntitlement(): Boolean {
    return getEntitlementFlow().value?.longestEntitlement != null
}

fun hasAnyEntitlement(): Boolean {
    val entitlement = getEntitlementFlow().value
    entitlement ?: return false
    return entitlement.hasEntitlement()
}

fun hasAdFreeEntitlement(): Boolean {
    return getEntitlementFlow().value?.adFreeEntitlement != null
}

/**
 * Premium plus ad-free gives "premium,ad_free", and no entitlement gives "not_vip". An entitlement
 * that is neither premium nor ad-free gives an empty string.
 */
fun getVipTags(): String {
    return buildList {
        if (hasPremiumEntitlement()) {
            add("premium")
        }
        if (hasAdFreeEntitlement()) {
            add("ad_free")
        }
        if (!hasAnyEntitlement()) {
            add("not_vip")
        }
    }.joinToString(",")
}

/**
 * This returns 0 when there is no longest entitlement, no product with a matching productId, or no
 * skuDetails on that product.
 */
fun getLongestEntitlementCredits(): Int {
    val longestEntitlement = entitlementRepository.entitlementFlow.value?.longestEntitlement
    longestEntitlement?.let {
        val skuInfoList = PurchaseManager.skuInfoFlow().value
        val credit = skuInfoList.find {
            it.productId == longestEntitlement.productIdentifier
        }
        return credit?.skuDetails?.getCycleTime() ?: 0
    }
    return 0
}

fun createEntitlementFlow(
    scope: FlowScope,
    started: SharingStarted
) = run {
    val repository = entitlementRepository
    // Each call builds a new detail flow over the repository's entitlementChanges.
    val detailFlow = EntitlementDetailFlow(repository.entitlementChanges)
    // Start from the cached longest entitlement until product details arrive
    val initialValue = repository.entitlementFlow.value?.longestEntitlement?.let {
        // The product detail stays null in the start value, and the start value is null when no
        // longest entitlement is cached.
        EntitlementWithProductDetail(it, null)
    }
    detailFlow.stateIn(scope, started, initialValue)
}
