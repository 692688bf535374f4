/*
 * Models one event together with the app, device and user context sent alongside it, as a Gson
 * payload; each @SerializedName maps a camelCase property to its snake_case JSON key.
 */
package com.android.now.analytics.realtimeevent.model

import com.google.gson.annotations.SerializedName

/**
 * platform is the only property with a default value, so callers may omit it; it then holds
 * "android" and serializes under the key platform.
 */
data class EventBundle(
    @SerializedName("user_properties")
    val userProperties: List<UserProperty>,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("app_version_major")
    val appVersionMajor: Int,
    @SerializedName("resettable_device_id")
    val resettableDeviceId: String,
    @SerializedName("limited_ad_tracking")
    val limitedAdTracking: Boolean,
    @SerializedName("os_version")
    val osVersion: Int,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("user_default_language")
    val userDefaultLanguage: String,
    @SerializedName("traffic_source")
    val trafficSource: TrafficSource,
    @SerializedName("event_data")
    val eventData: EventData,
    val platform: String = "android"
)
