/*
 * Holds the limits for showing one kind of window. An unset field keeps its default: zero counts,
 * no countries, no threshold, and interval info cleared on restart. The companion's Default map
 * gives fallback configs keyed by window name.
 */
package selnevia.instagram.video.downloader.photo.windowcontrol

import androidx.annotation.Keep

/**
 * 窗口展示配置
 */
@Keep
data class WindowShowConfig(
    val enable: Boolean = true,
    /**
     * 生效天数
     */
    val showDays: Int = 0,
    /**
     * 每天最多展示的次数
     */
    val dailyTimes: Int = 0,
    /**
     * 单次运行期间（Application到destroy)展示的次数
     */
    val lifecycleTimes: Int = 0,
    /**
     * 每次展示后的间隔次数
     */
    val intervalTimes: Int = 0,
    val intervalDuration: Int = 0,
    val intervalDays: Int = 0,
    val maxRangDays: Int = 0,
    val showCountries: String? = null,
    val clearIntervalInfoOnRestart: Boolean = true,
    val startThreshold: StartThreshold? = null
) {
    companion object {
        /**
         * Mutable, so entries can be replaced at run time; init puts in three, each overriding
         * only the fields it names.
         */
        val Default = mutableMapOf<String, WindowShowConfig>()

        init {
            Default["subscription_launch"] = WindowShowConfig(
                showDays = 7, dailyTimes = 2, maxRangDays = 60,
                clearIntervalInfoOnRestart = false,
            )
            Default["subscription_after_download"] = WindowShowConfig(
                showDays = 7, dailyTimes = 1, intervalDuration = 5, maxRangDays = 60,
                startThreshold = StartThreshold(times = 1, currentDay = true),
            )
            Default["post_notifications"] = WindowShowConfig(
                intervalDays = 3
            )
        }
    }
}
