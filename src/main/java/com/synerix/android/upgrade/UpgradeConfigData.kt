/*
 * Holds upgrade settings; unset fields default to empty, -1 or zero.
 */
package com.synerix.android.upgrade

data class UpgradeConfigData(
    val minVersion: String = "",
    val updateType: Int = -1,
    val remindInterval: Int = 0,
    val remindCount: Int = 0
)
