/*
 * Wraps the event bundles of one upload so Gson writes them under a single events key.
 */
package com.android.now.analytics.realtimeevent.model

data class EventUploadContent(
    val events: List<EventBundle>
)
