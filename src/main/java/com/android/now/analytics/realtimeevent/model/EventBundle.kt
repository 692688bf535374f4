package com.android.now.analytics.realtimeevent.model

import zt.b_2

data class EventBundle(
    @b_2("user_properties")
    val userProperties: List<UserProperty>,
    @b_2("app_id")
    val appId: String,
    @b_2("app_version")
    val appVersion: String,
    @b_2("app_version_major")
    val appVersionMajor: Int,
    @b_2("resettable_device_id")
    val resettableDeviceId: String,
    @b_2("limited_ad_tracking")
    val limitedAdTracking: Boolean,
    @b_2("os_version")
    val osVersion: Int,
    @b_2("device_model")
    val deviceModel: String,
    @b_2("user_default_language")
    val userDefaultLanguage: String,
    @b_2("traffic_source")
    val trafficSource: TrafficSource,
    @b_2("event_data")
    val eventData: EventData,
    val platform: String = "android"
)
