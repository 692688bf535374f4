/*
 * Holds one event parameter as a name and string value, serialized under those same keys.
 */
package com.android.now.analytics.realtimeevent.model

data class EventParam(
    val name: String,
    val value: String
)
