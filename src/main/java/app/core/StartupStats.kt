/*
 * Reads launch statistics kept in preferences: first start time, total and same-day start counts,
 * and whether the user is still in the first day.
 */
package app.core

import android.os.SystemClock
import app.download.DateFormatUtil
import com.android.now.appcontext.AppContextHolder

/**
 * 启动统计类
 * 统计 App 的启动次数、启动时间等关键数据
 */
internal object StartupStats {
    /**
     * Taken when the object is first touched, not necessarily at process start.
     */
    val startElapsedTime = SystemClock.elapsedRealtime()
    var firstLaunchFlag:Boolean = false

    /**
     * 获取app的第一次启动时间
     */
    fun getFirstStartupTime(): Long {
        return PrefsHelper2.getLong(AppContextHolder.getContext(), "user_first_startup_time", 0)
    }

    /**
     * 获取总启动次数
     *
     * @return 总启动次数
     */
    fun getStartUpTimes(): Int {
        return PrefsHelper2.getInt3(AppContextHolder.getContext(), "start_up_times")
    }

    /**
     * 获取当天启动次数
     *
     * @return 当天启动次数
     */
    fun getStartUpTimesOneDay(): Int {
        return runCatching {
            val str: String = PrefsHelper.getString("start_up_times_one_day")
            // The stored value has two '|' parts with the count second, so "x|3" gives 3; any
            // other shape, or a non-numeric count, gives 0.
            val parts = str.split("|")
            if (parts.size != 2) {
                // As runCatching is inline, this returns 0 from the function directly.
                return 0
            }
            parts[1].toInt()
        }.getOrDefault(0)
    }

    /**
     * 是否是第一次启动，只统计首次启动
     *
     * @return 是否是第一次启动
     */
    fun isFirstStartup(): Boolean {
        // True only while the total count is exactly 1.
        return getStartUpTimes() == 1
    }

    /**
     * 判断与首次记录时间是否是同一天，没有记录时也返回 true。
     *
     * @return true:同一天  false：非当天
     */
    fun isWithinFirstDay(): Boolean {
        // A zero time means no first record yet, which counts as the first day.
        if (0L == PrefsHelper2.getLong(AppContextHolder.getContext(), "user_first_record_time", 0)) {
            return true
        }
        return DateFormatUtil.isSameDay(
            PrefsHelper2.getLong(AppContextHolder.getContext(), "user_first_record_time", 0),
            System.currentTimeMillis()
        )
    }

    /** A new user: still in the day of the first start. */
    fun isNewUser(): Boolean = isWithinFirstDay()
}
