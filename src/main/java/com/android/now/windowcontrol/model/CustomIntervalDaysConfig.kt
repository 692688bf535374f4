/*
 * Immutable value holding an intervalDays count kept as a String and a naturalDay flag that
 * defaults to true.
 */
package com.android.now.windowcontrol.model

data class CustomIntervalDaysConfig(
    val intervalDays: String,
    val naturalDay: Boolean = true
)
