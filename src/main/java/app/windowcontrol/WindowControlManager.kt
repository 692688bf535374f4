/*
 * Decides whether a window identified by a WindowShowKey may be shown now. It loads that window's
 * show status from a lazily created store, looks up its config in the shared configs map, and runs
 * canShow's ordered chain of rules, which stops at the first failing rule and logs each outcome.
 * onShow and onBlock change a loaded status and save it on a background IO scope without waiting.
 * app must be set before any check runs, because setting it creates the logger that every method
 * uses; setting uniqueId fires the pending callback once.
 */
package app.windowcontrol

import app.download2.WindowStatusDescriber
import app.init2.WindowControlLogger
import appinit.WindowControlCallback
import windowcontrol.WindowControlResult
import app.ui.handlers.BrowserStatusLog
import app.ui.handlers.BrowserWindowLogMessage
import app.ui.handlers.LogMessageSupplier
import app.ui.actions.LogMessageSupplier as ShowLogMessage
import app.fendaren.LogMessageLambda
import app.fendaren.MultiActionLambda
import app.callbacks.ActionDispatcherN
import app.maintenance.CacheLambdaFactory
import app.guide.ViewLookup
import app.config.RegionUtils
import app.web.WebWindowLogMessage
import app.web.WebWindowBlockLog
import floating.wrapper.WindowStatusProvider
import floating.wrapper.FloatingActionTask
import floating.wrapper.FloatingMiscAction
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.CustomIntervalTimesConfig
import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object WindowControlManager {
    var initialized = false
    lateinit var appContext: App

    /**
     * Starts empty until uniqueId is set. It is compared as-is with the entries of a config's
     * showUserIds, which are lowercased before the comparison.
     */
    private var userId: String = ""

    // 窗口控制配置
    private lateinit var logger: WindowControlLogger
    /**
     * Keyed by WindowShowKey.key. A missing entry makes canShow and checkShowAllowed return false,
     * and getWindowStatus then passes a null config to the store.
     */
    val configs = mutableMapOf<String, WindowShowConfig>()

    /**
     * Told once, when the configs first arrive (uniqueId is set right after them); App hands it
     * over before that.
     */
    var callback: WindowControlCallback? = null

    /**
     * The application. Setting it also gives the manager its logger, so checks can run from then
     * on.
     */
    var app: App
        get() = appContext
        set(value) {
            // logger is lateinit, so calling canShow, onShow, onBlock or the threshold checks
            // before app has been set throws UninitializedPropertyAccessException. Each new
            // assignment replaces the logger with a fresh instance.
            appContext = value
            logger = WindowControlLogger()
        }

    /**
     * The user's unique id, matched against a config's showUserIds.
     */
    var uniqueId: String
        get() = userId
        set(value) {
            userId = value
            // The callback is cleared before onResult runs, so it fires at most once, even if
            // onResult sets uniqueId again. Later assignments notify nobody unless a new callback
            // has been set.
            callback?.let {
                callback = null
                it.onResult(WindowControlResult())
            }
        }
    /**
     * The SupervisorJob keeps one failed save from cancelling the scope, so later launches from
     * onShow and onBlock still run.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
    /**
     * Renames the JVM getter of this delegated property so its signature does not clash with the
     * explicit getStatusStore() function below.
     */
    @get:JvmName("statusStoreValue")
    private val statusStore: WindowConfigStore by lazy {
        InMemoryWindowConfigStore()
    }

    /**
     * 获取窗口配置存储
     */
    fun getStatusStore(): WindowConfigStore = statusStore

    /**
     * 判断窗口是否可以显示
     *
     * @param windowType 窗口类型
     * @return 如果可以显示返回true，否则返回false
     */
    @JvmStatic
    fun canShow(windowType: WindowShowKey): Boolean {
        // The status is loaded, with the caller's thread blocked, before the config is checked, so
        // even a window with no config pays for a store read.
        val status = getWindowStatus(windowType)
        val config = configs[windowType.key]
        config ?: run {
            logger.log(WebWindowLogMessage(windowType, 6))
            return false
        }

        // Each rule exits the labelled block with false as soon as it fails, so the log shows only
        // the rules up to the first failure. If every earlier rule passes, the user-close rule at
        // the end decides the result.
        val canShow = run checks@{
            // 判断是否启动
            val enable = config.enable
            logger.log(BlockCheck(status, enable))
            if (!enable) return@checks false

            // 判断用户是否在展示名单内
            val showUserIds = config.showUserIds
            // Only the whole string is trimmed before the split on commas, so in "a, b" the second
            // entry is " b" and does not match "b". A blank or null list lets every user pass.
            val check2 = if (!showUserIds.isNullOrBlank()) {
                showUserIds.lowercase().trim().split(",").contains(userId).also {
                    logger.log(ShowUserIdsCheck(status, config, it))
                }
            } else true.also { logger.log(LogMessageLambda(status, 5)) }
            if (!check2) return@checks false

            // 判断展示天数是否满限
            val check4 = (!(config.showDays > 0) || status.showDays < config.showDays).also {
                logger.log(LogMessageSupplier(status, config, it))
            }
            if (!check4) return@checks false

            // 判断日展示次数是否满限
            val check5 = (!(config.dailyTimes > 0) || status.currentDayTime < config.dailyTimes).also {
                logger.log(DailyTimesCheck(status, config, it))
            }
            if (!check5) return@checks false

            // 判断展示间隔
            val check6 = (!(config.intervalDuration > 0) ||
                    ((System.currentTimeMillis() - status.lastShowTime) > config.intervalDuration * 1000)).also {
                logger.log(IntervalDurationCheck(status, config, it))
            }
            if (!check6) return@checks false

            // 判断屏蔽时间
            val check7 = (status.blockTime <= 0).also {
                logger.log(IntervalTimesCheck(status, config, it))
            }
            if (!check7) return@checks false

            // 判断有效期
            // 当前时间-第一次展示时间大于有效期，不可展示超配置时间全部都不可以展示
            val check8 = (status.neverShowed() || config.maxRangDays <= 0 ||
                    (System.currentTimeMillis() - status.firstShowTime) <= config.maxRangDays.days.inWholeMilliseconds).also {
                logger.log(MaxRangeCheck(status, config, it))
            }
            if (!check8) return@checks false

            // 判断当前国家是否在展示国家列表内
            val showCountries = config.showCountries
            // The device region is lowercased before the lookup. As with user ids, entries keep
            // any spaces that follow a comma.
            val check9 = (showCountries.isNullOrBlank().not()).let {
                if (it) {
                    val countries = showCountries!!.lowercase().trim().split(",")
                    countries.contains(RegionUtils.getCountry(appContext).lowercase()).also { contain ->
                        logger.log(ShowCountriesLogMessage(status, config, contain))
                    }
                } else {
                    true.also {
                        logger.log(MultiActionLambda(status, 4))
                    }
                }
            }
            if (!check9) return@checks false

            // 达到展示次数阈值
            val check10 = config.startThreshold?.let { startThreshold ->
                val currentTryTimes = if (startThreshold.currentDay) {
                    status.currentDayTryShowTimes
                } else {
                    status.currentLifecycleTryShowTimes
                }
                val times = startThreshold.times
                logger.log(StartThresholdCheck(status, times, currentTryTimes, startThreshold))
                currentTryTimes >= times
            } ?: run {
                true
            }
            if (!check10) return@checks false

            // 开始展示时间阈值
            val check11 = isStartTimeReached(status = status, config = config).also {
                if (!it)
                    return@checks false
            }

            // 每日有效时长内
            val check12 = isWithinDailyValidDuration(status, config, true).also { if (!it) return@checks false }

            // 判断展示间隔天数
            val check13 =
                (System.currentTimeMillis() - status.lastShowTime >= config.intervalDays.days.inWholeMilliseconds).also {
                    logger.log(IntervalDaysCheck(status, config, it))
                }.also { if (!it) return@checks false }

            // 判断生命周期周期展示次数
            val check14 =
                (!(config.lifecycleTimes > 0) || status.currentLifecycleTime < config.lifecycleTimes).also {
                    logger.log(LifecycleTimesCheck(status, config, it))
                }.also { if (!it) return@checks false }

            // 判断自定义间隔次数展示
            val tempCustomIntervalTimesConfig =
                config.customIntervalTimesConfig ?: CustomIntervalTimesConfig(
                    config.customIntervalTimes ?: "",
                    false
                )
            // The list gives the gaps between permitted attempts, and attempt indices start at 0.
            // Each entry moves the cursor forward by the entry plus one, and a try count at or
            // before the cursor passes only on an exact hit. For "1,2" the permitted tries are 0,
            // 2 and 5, and after that every 3 more (8, 11, ...), because the last gap repeats.
            val check15 = run timesCheck@{
                if (tempCustomIntervalTimesConfig.intervalTimes.isNullOrBlank()) {
                    true.also {
                        logger.log { "${status.windowType} checkCustomIntervalTimes:true|notConfigured" }
                    }
                } else {
                    val intervalTimes =
                        tempCustomIntervalTimesConfig.intervalTimes.lowercase().trim().split(",")
                            .mapNotNull { it.toIntOrNull() }
                    val currentTryTimes = if (tempCustomIntervalTimesConfig.currentDay) {
                        status.currentDayTryShowTimes
                    } else {
                        status.tryShowTimes
                    }

                    var tempCumulativeTryTimes = 0
                    var lastIndexValue = 0
                    intervalTimes.forEachIndexed { index, indexValue ->
                        if (tempCumulativeTryTimes >= currentTryTimes) {
                            // 已到达或越过当前尝试次数，结果即是否恰好命中
                            return@timesCheck (tempCumulativeTryTimes == currentTryTimes).also {
                                logger.log(
                                    CustomIntervalTimesLog(
                                        currentTryTimes,
                                        status,
                                        config,
                                        it
                                    )
                                )
                            }
                        }
                        tempCumulativeTryTimes++
                        tempCumulativeTryTimes += indexValue
                        if (index == intervalTimes.size - 1) {
                            lastIndexValue = indexValue
                        }
                    }
                    // Past the end of the list, a last gap of 0 passes every later attempt and a
                    // negative last gap blocks every later attempt.
                    if (lastIndexValue != 0) {
                        if (lastIndexValue < 0) {
                            false.also {
                                logger.log(
                                    CustomIntervalTimesFalseCheck(
                                        currentTryTimes,
                                        status,
                                        config
                                    )
                                )
                            }
                        } else {
                            // 按最后一个间隔继续累计
                            while (tempCumulativeTryTimes < currentTryTimes) {
                                // Each step adds at least 1, so the loop ends. The cursor then
                                // either lands exactly on the try count or jumps past it.
                                tempCumulativeTryTimes += lastIndexValue + 1
                            }
                            (tempCumulativeTryTimes == currentTryTimes)
                                .also {
                                    logger.log(
                                        CustomIntervalTimesLog(
                                            currentTryTimes,
                                            status,
                                            config,
                                            it
                                        )
                                    )
                                }
                        }
                    } else {
                        true.also {
                            logger.log(CustomIntervalTimesTrueCheck(currentTryTimes, status, config))
                        }
                    }
                }
            }
            if (!check15) return@checks false

            // 判断自定义间隔天数展示
            val check16 = run daysCheck@{
                // Runs only when customIntervalDaysConfig has a non-blank intervalDays string.
                // Without that, the rule passes.
                if (config.customIntervalDaysConfig == null || config.customIntervalDaysConfig!!.intervalDays.isNullOrBlank()) {
                    true.also {
                        logger.log(CustomIntervalDaysNotConfiguredLog(status, config))
                    }
                } else {
                    val intervalDays =
                        config.customIntervalDaysConfig!!.intervalDays.lowercase()
                            .trim().split(",").mapNotNull { it.toIntOrNull() }

                    if (intervalDays.isEmpty()) {
                        true.also {
                            logger.log(WindowStatusProvider(1, status, config))
                        }
                    } else {
                        // In natural-day mode the gap is chosen by showTimes, counted from 1, and
                        // the last entry is reused once showTimes runs past the list. With "1,3",
                        // showTimes 1 needs more than one day since lastShowTime, and showTimes 5
                        // needs more than three.
                        if (config.customIntervalDaysConfig!!.naturalDay) {
                            // 展示次数不超过配置项个数时取对应配置项，否则取最后一个值
                            if (intervalDays.isEmpty() || status.showTimes <= 0 || status.lastShowTime <= 0L) {
                                //第一次展示
                                true.also {
                                    logger.log(FloatingActionTask(3, status, config))
                                }
                            } else {
                                val deDays = if (status.showTimes > intervalDays.size) {
                                    intervalDays.last()
                                } else {
                                    intervalDays[status.showTimes - 1]
                                }
                                // A negative gap for the current show count blocks the window from
                                // then on.
                                if (deDays < 0) {
                                    false.also {
                                        logger.log(NaturalDaysConfigLog(deDays, status, config))
                                    }
                                } else {
                                    (System.currentTimeMillis() - status.lastShowTime > deDays * 86400 * 1000L).also {
                                        logger.log(NaturalDaysLastShowLog(deDays, status, config, it))
                                    }
                                }
                            }
                        } else {
                            // Without natural days, the same cursor walk as the try-count rule
                            // runs over status.tryShowDays. With "1", days 0, 2, 4, ... pass, and
                            // a last gap of 0 or a negative last gap behaves as it does there.
                            var count = 0L
                            var lastTempIntervalDays = 0
                            intervalDays.forEachIndexed { index, day ->
                                if (count >= status.tryShowDays) {
                                    // 已到达或越过尝试展示天数，结果即是否恰好命中
                                    return@daysCheck (count == status.tryShowDays.toLong()).also {
                                        logger.log(CountDaysLog(status, config, it))
                                    }
                                }
                                count++
                                count += day
                                if (index == (intervalDays.size - 1)) lastTempIntervalDays = day
                            }

                            if (lastTempIntervalDays != 0) {
                                if (lastTempIntervalDays < 0) {
                                    false.also {
                                        logger.log(CountDaysFalseLog(status, config))
                                    }
                                } else {
                                    // 按最后一个间隔继续累计
                                    while (count < status.tryShowDays) {
                                        count += lastTempIntervalDays + 1
                                    }
                                    (count == status.tryShowDays.toLong()).let {
                                        logger.log(CountDaysLog(status, config, it))
                                        it
                                    }
                                }
                            } else {
                                true.also {
                                    logger.log(BrowserWindowLogMessage(2, status, config))
                                }
                            }
                        }
                    }
                }
            }.also { if (!it) return@checks false }

            // 判断用户关闭后的间隔天数
            config.userCloseIntervalDaysConfig?.intervalDays.isNullOrBlank().let {
                if (it) {
                    true.also {
                        logger.log { "${status.windowType} checkUserCloseIntervalDays:true|notConfigured" }
                    }
                } else {
                    val intervalDays =
                        config.userCloseIntervalDaysConfig!!.intervalDays.lowercase()
                            .trim().split(",").mapNotNull { it.toIntOrNull() }
                    if (intervalDays.isEmpty()) {
                        true.also {
                            logger.log(WindowStatusDescriber(1, status, config))
                        }
                    } else if (intervalDays.isEmpty() || status.userCloseTime <= 0 || status.lastCloseTimeMillis <= 0L) {
                        //第一次展示
                        true.also {
                            logger.log(UserCloseIntervalDaysNaturalCheck(status, config))
                        }
                    } else {
                        val deDays = if (status.userCloseTime > intervalDays.size) {
                            intervalDays.last()
                        } else {
                            intervalDays[status.userCloseTime - 1]
                        }
                        // A negative gap blocks the window after that many user closes. Otherwise
                        // more than deDays × 86400000 ms must have passed since the last close.
                        if (deDays < 0) {
                            false.also {
                                logger.log(UserCloseIntervalDaysNonNaturalCheck(deDays, status, config))
                            }
                        } else {
                            (System.currentTimeMillis() - status.lastCloseTimeMillis > deDays * 86400 * 1000L).also {
                                logger.log(UserCloseIntervalDaysCheck(deDays, status, config, it))
                            }
                        }
                    }
                }
            }
        }
        // Every call logs its final verdict, whichever rule decided it.
        logger.log(ShowKeyCanShowLog(windowType, canShow))
        return canShow
    }

    /**
     * 检查今日首次展示后是否仍在每日有效时长内
     * @param status 窗口展示状态
     * @param config 窗口展示配置
     * @param useTryTime 今日尚未展示时的返回值
     */
    fun isWithinDailyValidDuration(status: WindowShowStatus, config: WindowShowConfig, useTryTime: Boolean):
        Boolean {
        // A dailyValidDurationMin of zero or less turns the daily window off, and the check
        // passes.
        if (config.dailyValidDurationMin <= 0) {
            return true.also {
                logger.log(FloatingMiscAction(status, 2))
            }
        }
        // If there is no show yet today, the caller chooses the outcome: canShow always passes
        // true, and checkShowAllowed forwards its own argument.
        if (status.todayFirstShowTime <= 0L) {
            if (useTryTime) {
                logger.log(ActionDispatcherN(status, 3))
                return true
            }
            logger.log(CacheLambdaFactory(status, 7))
            return false
        }
        val currentTime = System.currentTimeMillis()
        val currentDuration = currentTime - status.todayFirstShowTime
        // The bound is inclusive. With 30 minutes, a show is allowed up to exactly 1800000 ms
        // after todayFirstShowTime.
        val canShow = currentDuration <= config.dailyValidDurationMin.minutes.inWholeMilliseconds
        logger.log(DailyValidDurationCheckWithTime(status, canShow, currentTime, config))
        return canShow
    }

    /**
     * 检查是否到达开始时间阈值
     * @param status 窗口展示状态
     * @param config 窗口展示配置
     * @return 如果当前时间到达或超过开始时间阈值，返回true；否则返回false
     */
    fun isStartTimeReached(status: WindowShowStatus, config: WindowShowConfig): Boolean {
        // 检查是否启用时间阈值
        if (config.startTimeMinThreshold <= 0) return true.also { logger.log(ViewLookup(status, 2)) }

        // 获取当前时间
        val currentTimeMillis = System.currentTimeMillis()

        // 获取今天的首次尝试展示时间
        val todayFirstTryShowTimeMillis = status.todayFirstTryShowTime.takeIf { it > 0L } ?: run {
            // A status with no attempt recorded today fails this check whenever a threshold is
            // configured.
            logger.log(BrowserStatusLog(status, 1))
            return false
        }

        // The elapsed time is measured from today's first attempt, not from a show. With a
        // 10-minute threshold and 4 minutes elapsed, the check fails and logs 360000 ms still to
        // wait.
        val attemptsElapsedTime = currentTimeMillis - todayFirstTryShowTimeMillis

        val threshold = config.startTimeMinThreshold.minutes
        val reached = attemptsElapsedTime >= threshold.inWholeMilliseconds
        logger.log(
            StartTimeMinThresholdCheck(
                status,
                reached,
                threshold.inWholeMilliseconds - attemptsElapsedTime,
                currentTimeMillis,
                config
            )
        )
        return reached
    }


    // 获取窗口状态
    fun getWindowStatus(type: WindowShowKey): WindowShowStatus {
        // runBlocking holds the calling thread until the store's load returns. If the store has
        // nothing for this key, a new status carrying only the key is used.
        return runBlocking {
            // 获取窗口配置
            val config = configs[type.key]
            // 从存储获取
            getStatusStore().loadStatus(type, config)
                ?: WindowShowStatus(type.key) // 初始化
        }
    }

    // 检查展示时段阈值
    fun checkShowAllowed(windowType: WindowShowKey, useTryTime: Boolean): Boolean {
        val status = getWindowStatus(windowType)
        // Refreshes the date-dependent counters before the time checks, so that a status whose
        // today values belong to an earlier day is brought up to date.
        status.refreshTodayData()
        val config = configs[windowType.key]
        // Evaluation short-circuits: a missing config skips both checks, and a failed start
        // threshold skips the daily-duration check and its log.
        return config != null && isStartTimeReached(status, config) && isWithinDailyValidDuration(status, config, useTryTime)
    }

    // 处理窗口阻塞
    @JvmStatic
    fun onBlock(windowType: WindowShowKey) {
        logger.log(WebWindowBlockLog(windowType, 3))
        val status = getWindowStatus(windowType)
        // The status changes on the caller's thread, while the save runs later on the IO scope and
        // is not awaited, so onBlock returns before the store is updated.
        status.onBlock()
        coroutineScope.launch {
            getStatusStore().saveData(status)
        }
    }

    // 处理窗口展示
    @JvmStatic
    fun onShow(windowType: WindowShowKey) {
        logger.log(ShowLogMessage(windowType, 6))
        val status = getWindowStatus(windowType)
        // As in onBlock, the save is launched and not awaited. A canShow call made immediately
        // afterwards may load the status from before this show.
        status.onShow()
        coroutineScope.launch {
            getStatusStore().saveData(status)
        }
    }
}
