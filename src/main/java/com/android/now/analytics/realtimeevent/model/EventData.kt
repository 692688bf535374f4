/*
 * Describes one named event with its timestamp and parameter list; Gson writes the timestamp under
 * timestamp_millis.
 */
package com.android.now.analytics.realtimeevent.model

import com.google.gson.annotations.SerializedName

data class EventData(
    val name: String,
    @SerializedName("timestamp_millis")
    val timestampMillis: Long,
    val params: List<EventParam>
)
