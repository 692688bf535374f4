/*
 * Holds the limits that decide when one popup window may show, as an immutable data class in which
 * every field has a default, so a config only needs to name the limits it changes. The companion
 * object adds a built-in table of these configs, keyed by the key strings of the WindowShowKey
 * constants. Any field a config leaves out stays at zero, null or true. Two of the seven
 * constants, subscriptionFestivalLimit and subscriptionRetainUser, have no entry in that table, so
 * looking them up returns null.
 */
package com.android.now.windowcontrol.model

import selnevia.instagram.video.downloader.photo.windowcontrol.StartThreshold

/**
 * 窗口弹出配置
 */
data class WindowShowConfig(
    /**
     * 是否开启窗口弹框
     */
    val enable: Boolean = true,
    /**
     * 仅在哪些用户弹框
     */
    val showUserIds: String? = null,
    /**
     * 显示天数，单位：天
     */
    val showDays: Int = 0,
    /**
     * 每天弹框X次, 单位：次
     */
    val dailyTimes: Int = 0,
    /**
     * 应用安装期间内，最多展示X次
     */
    val lifecycleTimes: Int = 0,
    /**
     * 自定义间隔天数配置
     */
    val customIntervalDaysConfig: CustomIntervalDaysConfig? = null,
    /**
     * 自定义间隔次数，已由 customIntervalTimesConfig 取代
     */
    @Deprecated("use customIntervalTimesConfig")
    val customIntervalTimes: String? = null,
    /**
     * 自定义间隔次数配置
     */
    val customIntervalTimesConfig: CustomIntervalTimesConfig? = null,
    /**
     * 用户关闭后的间隔天数配置
     */
    val userCloseIntervalDaysConfig: UserCloseIntervalDaysConfig? = null,
    /**
     * 间隔次数
     */
    val intervalTimes: Int = 0,
    /**
     * 间隔时长
     */
    val intervalDuration: Int = 0,
    /**
     * 客户关闭窗口后间隔X天继续弹出
     */
    val intervalDays: Int = 0,
    /**
     * 此窗口最大有效期，单位：天
     */
    val maxRangDays: Int = 0,
    /**
     * 只在哪些国家弹窗，使用国家代码
     */
    val showCountries: String? = null,
    /**
     * 应用重启时是否重置间隔信息（默认true）
     */
    val clearIntervalInfoOnRestart: Boolean = true,
    /**
     * 启动阈值
     */
    val startThreshold: StartThreshold? = null,
    /**
     * 启动时间最小阈值
     */
    val startTimeMinThreshold: Int = 0,
    /**
     * 每日有效时长，单位：分钟
     */
    val dailyValidDurationMin: Int = 0
) {
    companion object {
        @JvmField
        val Default: Map<String, WindowShowConfig> = mutableMapOf<String, WindowShowConfig>().apply {
            // Launch subscription popup: shown for 7 days, twice a day, within a 60-day range, and
            // its interval info is kept across restarts.
            this[WindowShowKey.subscriptionLaunch.key] = WindowShowConfig(
                showDays = 7,
                dailyTimes = 2,
                maxRangDays = 60,
                clearIntervalInfoOnRestart = false
            )
            // Same 7 days and 60-day range as the launch popup, but once a day, with an interval
            // duration of 5 and a start threshold. Its interval info is cleared on restart.
            this[WindowShowKey.subscriptionAfterDownload.key] = WindowShowConfig(
                showDays = 7,
                dailyTimes = 1,
                intervalDuration = 5,
                maxRangDays = 60,
                clearIntervalInfoOnRestart = true,
                startThreshold = StartThreshold(1, true)
            )
            // Only intervalDays is set, so the notification prompt waits 3 days after being
            // closed, and every other limit keeps its default.
            this[WindowShowKey.postNotifications.key] = WindowShowConfig(
                intervalDays = 3
            )
            // Both score dialogs are capped at once a day. This one waits 3 days after a close,
            // while the normal one below waits 14.
            this[WindowShowKey.scoreDialogFiveStar.key] = WindowShowConfig(
                dailyTimes = 1,
                intervalDays = 3
            )
            this[WindowShowKey.scoreDialogNormal.key] = WindowShowConfig(
                dailyTimes = 1,
                intervalDays = 14
            )
        }
    }
}
