/*
 * Adds the top-level getStateFlow and isVip to the VipManagerKt Java class shared with
 * VipFlows.kt.
 */
@file:JvmName("VipManagerKt")
@file:JvmMultifileClass

package purchase

import kotlinx.coroutines.flow.StateFlow

/** True while the user holds any entitlement; follows purchases, restores and expiry. */
fun getStateFlow(): StateFlow<Boolean> = isPremiumFlow

fun isVip(): Boolean = hasAnyEntitlement()
