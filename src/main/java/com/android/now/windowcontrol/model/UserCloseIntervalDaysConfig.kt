/*
 * Immutable value with the same fields and defaults as CustomIntervalDaysConfig, but a distinct
 * type, so instances never equal each other.
 */
package com.android.now.windowcontrol.model

data class UserCloseIntervalDaysConfig(
    val intervalDays: String,
    val naturalDay: Boolean = true
)
