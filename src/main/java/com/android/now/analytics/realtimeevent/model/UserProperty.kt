/*
 * Pairs a user property name and string value with its set timestamp, which Gson writes as
 * set_timestamp_millis.
 */
package com.android.now.analytics.realtimeevent.model

import com.google.gson.annotations.SerializedName

data class UserProperty(
    val name: String,
    val value: String,
    @SerializedName("set_timestamp_millis")
    val setTimestampMillis: Long
)
