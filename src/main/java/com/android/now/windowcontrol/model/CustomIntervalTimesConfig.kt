/*
 * Immutable value holding intervalTimes kept as a String and a currentDay flag that defaults to
 * false.
 */
package com.android.now.windowcontrol.model

data class CustomIntervalTimesConfig(
    val intervalTimes: String,
    val currentDay: Boolean = false
)
