package com.android.now.analytics.realtimeevent.model

import zt.b_2

data class EventData(
    val name: String,
    @b_2("timestamp_millis")
    val timestampMillis: Long,
    val params: List<EventParam>
)
