/*
 * Message builders for the window-control checks. Each class captures one check's outcome along
 * with the status and config that the outcome was judged on, and its invoke formats them as one
 * line. Most lines share one shape: the window type, then the check name and its outcome after a
 * colon, then the status values after a comma, and last the config values after a pipe. Grepping a
 * check name therefore finds both the status side and the config side of that check.
 */
package app.windowcontrol

import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import selnevia.instagram.video.downloader.photo.windowcontrol.StartThreshold
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus

/*
 * The log lines of WindowControlManager's checks. Each one is built only when the logger asks for
 * it, and reads the status at that moment.
 */

class BlockCheck(private val status: WindowShowStatus, private val enable: Boolean) : () -> Any? {
    /**
     * Only the enable outcome is printed; this line has no config part after a pipe.
     */
    override fun invoke(): Any? = "${status.windowType} checkEnable:$enable"
}

class ShowUserIdsCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    /**
     * No status value is printed, only the outcome and the configured user ids.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkShowUserIds:$check|configUserIds:${config.showUserIds}"
}

class DailyTimesCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    override fun invoke(): Any? =
        "${status.windowType} checkDailyTimes:$check,currentDayTime:${status.currentDayTime}|configDailyTimes:${config.dailyTimes}"
}

class IntervalDurationCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    /**
     * This check prints the same lastShowTime as IntervalDaysCheck, so both lines of one pass can
     * be matched by it.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkIntervalDuration:$check,lastShowTime:${status.lastShowTime}|configIntervalDuration:${config.intervalDuration}"
}

class IntervalTimesCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    /**
     * Prints blockTime as the status side of this check.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkIntervalTimes:$check,blockTime:${status.blockTime}|configIntervalTimes:${config.intervalTimes}"
}

class MaxRangeCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    /**
     * The labels use the spelling "MaxRang", as in the config field, so a search must use that
     * spelling too.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkMaxRangDays:$check,firstShowTime:${status.firstShowTime}|configMaxRangDays:${config.maxRangDays}"
}

class StartThresholdCheck(
    private val status: WindowShowStatus,
    private val times: Int,
    private val currentTryTimes: Int,
    private val startThreshold: StartThreshold
) : () -> Any? {
    /**
     * Works out the outcome itself as currentTryTimes >= times. For example, 2 tries against a
     * times of 3 prints false, and 3 prints true. startThreshold prints through its toString.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkStartThreshold:${currentTryTimes >= times},currentTryTimes:$currentTryTimes|configStartThreshold:$startThreshold"
}

class IntervalDaysCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    override fun invoke(): Any? =
        "${status.windowType} checkIntervalDays:$check,lastShowTime:${status.lastShowTime}|configIntervalDays:${config.intervalDays}"
}

class LifecycleTimesCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    override fun invoke(): Any? =
        "${status.windowType} checkLifecycleTimes:$check,currentLifecycleTime:${status.currentLifecycleTime}|configLifecycleTimes:${config.lifecycleTimes}"
}

class CustomIntervalTimesFalseCheck(
    private val tryShowTimes: Int,
    private val status: WindowShowStatus,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * The outcome and the tag are fixed text, so this class belongs only to the false branch.
     * configTimes prefers customIntervalTimesConfig and falls back to customIntervalTimes only
     * when that is null.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkCustomIntervalTimes:false|lastIntervalNegative,showTimes:${status.showTimes}|tryShowTimes:$tryShowTimes|configTimes:${config.customIntervalTimesConfig ?: config.customIntervalTimes}"
}

class CustomIntervalTimesTrueCheck(
    private val tryShowTimes: Int,
    private val status: WindowShowStatus,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * This is the true counterpart, with its own fixed tag; it picks configTimes with the same
     * fallback.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkCustomIntervalTimes:true|lastIntervalZero,showTimes:${status.showTimes}|tryShowTimes:$tryShowTimes|configTimes:${config.customIntervalTimesConfig ?: config.customIntervalTimes}"
}

class CustomIntervalDaysNotConfiguredLog(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * Fixed true with a "notConfigured" tag; it prints only the config value.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkCustomIntervalDays:true|notConfigured,customIntervalDaysConfig:${config.customIntervalDaysConfig}"
}

class UserCloseIntervalDaysNaturalCheck(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * Fixed true with a "neverClosed" tag; it prints no day count.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkUserCloseIntervalDays:true|neverClosed,userCloseTime:${status.userCloseTime}|configDays:${config.userCloseIntervalDaysConfig}"
}

class UserCloseIntervalDaysNonNaturalCheck(
    private val days: Int,
    private val status: WindowShowStatus,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * Fixed false; it prints the interval days that the caller computed.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkUserCloseIntervalDays:false,intervalDays:$days|userCloseTime:${status.userCloseTime}|configDays:${config.userCloseIntervalDaysConfig}"
}

class UserCloseIntervalDaysCheck(
    private val days: Int,
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val check: Boolean
) : () -> Any? {
    /**
     * The outcome is passed in, and this is the only close check that also prints
     * lastCloseTimeMillis.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkUserCloseIntervalDays:$check,intervalDays:$days|userCloseTime:${status.userCloseTime}|lastCloseTime:${status.lastCloseTimeMillis}|configDays:${config.userCloseIntervalDaysConfig}"
}

class ShowKeyCanShowLog(private val windowType: WindowShowKey, private val canShow: Boolean) : () -> Any? {
    /**
     * Breaks the common shape: a fixed "canShow" arrow prefix replaces the window type, and the
     * key's key property is printed.
     */
    override fun invoke(): Any? = "canShow ----------> WindowType:${windowType.key}|canShow:$canShow"
}

class DailyValidDurationCheckWithTime(
    private val status: WindowShowStatus,
    private val canShow: Boolean,
    private val currentTime: Long,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * currentTime comes from the caller rather than being read at invoke. A line built later
     * therefore still shows the time that the check used.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkDailyValidDurationMin:$canShow,todayFirstShowTime:${status.todayFirstShowTime}|currentTime:$currentTime|configMin:${config.dailyValidDurationMin}"
}

class StartTimeMinThresholdCheck(
    private val status: WindowShowStatus,
    private val reached: Boolean,
    private val remainingMillis: Long,
    private val currentTime: Long,
    private val config: WindowShowConfig
) : () -> Any? {
    /**
     * Both remainingMillis and currentTime are values the caller computed and passed in, so they
     * stay as they were when the check ran.
     */
    override fun invoke(): Any? =
        "${status.windowType} checkStartTimeMinThreshold:$reached,todayFirstTryShowTime:${status.todayFirstTryShowTime}|currentTime:$currentTime|remainingMillis:$remainingMillis|configMin:${config.startTimeMinThreshold}"
}
