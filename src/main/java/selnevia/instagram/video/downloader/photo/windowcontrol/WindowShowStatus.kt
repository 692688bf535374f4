/*
 * Keeps the running counters for one window type: shows, tries, blocks and the days they fall on.
 * init runs with the window's config and resets per-run counts and stale per-day counts. onShow
 * and onBlock then record each attempt, and both count it as a try. refreshTodayData rolls the
 * today fields over when the date changes.
 */
package selnevia.instagram.video.downloader.photo.windowcontrol

import androidx.annotation.Keep
import com.android.now.windowcontrol.model.WindowShowConfig

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

@Keep
class WindowShowStatus(var windowType: String) {

    /**
     * Set only by init; onShow reads intervalTimes from it and uses 0 when it is null.
     */
    private var windowShowConfig: WindowShowConfig? = null
    var lastShowTime: Long = 0L
    var firstShowTime: Long = 0L
    /**
     * Shows on the day of lastShowTime. It is zeroed only in init, not by refreshTodayData, and
     * its zero value is what lets onShow count a new day in showDays.
     */
    var currentDayTime: Int = 0

    /**
     * 至今为止的展示天数
     */
    var showDays = 0L

    /**
     * 当前运行周期内的展示次数
     */
    var currentLifecycleTime: Int = 0
    /**
     * Set to intervalTimes on each show and lowered by one per block, never below 0: with
     * intervalTimes 2, a show followed by three blocks gives 2, 1, 0, 0.
     */
    var blockTime: Int = 0

    /**
     * 试展示的次数，与阻止展示和实际展示的次数都有关系
     */
    var tryShowTimes: Int = 0
    var lastTryShowTime: Long = 0L

    /**
     * 实际展示的总次数
     */
    var showTimes: Int = 0

    /**
     * 有过尝试展示的天数（不含今天），按天计的间隔配置以它为序号
     */
    var tryShowDays: Int = 0

    /**
     * 今天与本次运行周期内的尝试展示次数
     */
    var currentDayTryShowTimes: Int = 0
    var currentLifecycleTryShowTimes: Int = 0

    /**
     * 今天首次展示、首次尝试展示的时间；今天还没有时为 0
     */
    var todayFirstShowTime: Long = 0L
    var todayFirstTryShowTime: Long = 0L

    /**
     * 用户关闭窗口的次数与最后一次关闭的时间
     */
    var userCloseTime: Int = 0
    var lastCloseTimeMillis: Long = 0L

    /**
     * The day (yyyy-MM-dd) that the today fields above count.
     */
    private var todayDate: String? = null

    /**
     * On a new day, the day that had tries counts into tryShowDays and the today fields start
     * again from zero.
     */
    fun refreshTodayData() {
        // Dates use the default time zone. While todayDate is null, as on a new object, the first
        // call counts as a new day.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (today == todayDate) return
        if (currentDayTryShowTimes > 0) {
            tryShowDays++
        }
        todayDate = today
        currentDayTryShowTimes = 0
        todayFirstShowTime = 0L
        todayFirstTryShowTime = 0L
    }

    /**
     * Counts one try (a show or a block) into the today and lifecycle counters.
     */
    private fun countTry(timeInMillis: Long) {
        // Rolls the day over first, so a try after midnight counts into the new day's fields.
        refreshTodayData()
        ++currentDayTryShowTimes
        ++currentLifecycleTryShowTimes
        if (todayFirstTryShowTime <= 0L) {
            todayFirstTryShowTime = timeInMillis
        }
    }

    fun neverShowed() = lastShowTime <= 0L

    fun onShow() {
        ++tryShowTimes
        lastTryShowTime = System.currentTimeMillis()
        countTry(lastTryShowTime)
        ++showTimes
        if (todayFirstShowTime <= 0L) {
            todayFirstShowTime = lastTryShowTime
        }

        // The clock is read again, so lastShowTime can be slightly later than lastTryShowTime.
        val timeInMillis = System.currentTimeMillis()
        if (firstShowTime <= 0L) {
            firstShowTime = timeInMillis
        }
        lastShowTime = timeInMillis
        if (currentDayTime == 0)
            showDays++
        ++currentDayTime
        ++currentLifecycleTime
        blockTime = windowShowConfig?.intervalTimes ?: 0
    }

    fun onBlock() {
        ++tryShowTimes
        lastTryShowTime = System.currentTimeMillis()
        countTry(lastTryShowTime)

        blockTime--
        if (blockTime < 0) {
            blockTime = 0
        }
    }

    fun init(windowShowConfig: WindowShowConfig?) {
        this.windowShowConfig = windowShowConfig

        // 日期过期还原
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        // A lastShowTime of 0 formats as a day in 1970, so a window that was never shown also
        // starts at 0.
        if (format.format(Date(lastShowTime)) != format.format(Date())) {
            currentDayTime = 0
        }

        // 生命周期清空
        currentLifecycleTime = 0
        currentLifecycleTryShowTimes = 0
        refreshTodayData()

        if (windowShowConfig?.clearIntervalInfoOnRestart == true) {
            blockTime = 0
        }

        // 门槛仅限当天时，跨天才清空尝试次数
        if (windowShowConfig?.startThreshold?.currentDay == true) {
            val tryFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            if (tryFormat.format(Date(lastTryShowTime)) != tryFormat.format(Date())) {
                tryShowTimes = 0
            }
        } else {
            tryShowTimes = 0
        }
    }
}
