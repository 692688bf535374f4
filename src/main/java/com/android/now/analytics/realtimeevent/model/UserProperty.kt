package com.android.now.analytics.realtimeevent.model

import zt.b_2

data class UserProperty(
    val name: String,
    val value: String,
    @b_2("set_timestamp_millis")
    val setTimestampMillis: Long
)
