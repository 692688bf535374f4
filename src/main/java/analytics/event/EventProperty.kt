/*
 * Holds the fields sent with analytics events. App identity and version have fixed defaults, and
 * deviceModel defaults to Build.MODEL at construction.
 */
package analytics.event

import android.os.Build

data class EventProperty(
    val appId: String = "instagram.video.downloader.story.saver.ig",
    val appName: String = "ins3",
    val country: String,
    val appVersion: String = "3.23.0",
    val appVersionMajor: Int = 30860,
    val resettableDeviceId: String,
    val limitedAdTracking: Boolean,

    /**
     * 操作系统版本
     */
    val osVersion: Int,
    /**
     * 手机型号
     */
    val deviceModel: String = Build.MODEL,
    val userDefaultLanguage: String,
)
