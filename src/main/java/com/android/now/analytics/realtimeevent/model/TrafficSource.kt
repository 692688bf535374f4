/*
 * Records the name, medium and source of traffic; their JSON keys match the property names.
 */
package com.android.now.analytics.realtimeevent.model

data class TrafficSource(
    val name: String,
    val medium: String,
    val source: String
)
