/*
 * Keeps a seven-day trial whose grant, start and end times are saved in preferences and restored
 * when the object is first used, and publishes it as a StateFlow. startTrial records a new window
 * and launches a coroutine that refreshes the remaining time until it reaches zero; init
 * relaunches it when a restored trial still has time left. Derived flows turn the state into an
 * in-trial flag and a days-and-hours text, and shouldShowExpiredPrompt combines the enabled
 * switch, the entitlement check and the state.
 */
package selnevia.instagram.video.downloader.photo.welfare.hvla

import app.core.PrefsHelper2
import app.init2.AppScopeHolder
import com.android.now.appcontext.AppContextHolder
import events.TrialStartedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger
import purchase.hasAnyEntitlement
import java.util.concurrent.TimeUnit

object HvlaFloatingTrialManager {

    private const val TRIAL_PREFS_GRANTED = "hvla_floating_trial_granted"
    private const val TRIAL_PREFS_START_TIME = "hvla_floating_trial_start_time"
    private const val TRIAL_PREFS_END_TIME = "hvla_floating_trial_end_time"

    /**
     * Read only by shouldShowExpiredPrompt and isEnabled here; it does not block startTrial or the
     * expiry loop.
     */
    @JvmField var enabled = false

    val TRIAL_DURATION_MS = TimeUnit.DAYS.toMillis(7)

    val REMINDER_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30)

    // Restored from the saved preferences; the remaining time is recomputed against the current clock.
    private val _trialState = MutableStateFlow(
        if (!PrefsHelper2.getBoolean2(AppContextHolder.getAppContext(), TRIAL_PREFS_GRANTED, false)) {
            HvlaFloatingTrialState()
        } else {
            val startTime = PrefsHelper2.getLong(AppContextHolder.getAppContext(), TRIAL_PREFS_START_TIME, 0L)
            val endTime = PrefsHelper2.getLong(AppContextHolder.getAppContext(), TRIAL_PREFS_END_TIME, 0L)
            val now = System.currentTimeMillis()
            // A missing end time, or a saved start later than now, gives zero remaining, so
            // isInTrial is false; e.g. end 10,000 with now 4,000 leaves 6,000 ms.
            val remaining = if (endTime > 0 && startTime <= now) (endTime - now).coerceAtLeast(0L) else 0L
            HvlaFloatingTrialState(
                granted = true,
                startTimeMs = startTime,
                endTimeMs = endTime,
                remainMs = remaining
            )
        }
    )

    val trialState: StateFlow<HvlaFloatingTrialState> = _trialState.asStateFlow()

    /**
     * Eagerly shared in the app scope and seeded from the current state, so value is right before
     * the first emission.
     */
    val isInTrialFlow: StateFlow<Boolean> = HvlaFloatingTrialManager.trialState
        .map { it.isInTrial }
        .stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly,
            HvlaFloatingTrialManager.trialState.value.isInTrial)

    val remainingTextFlow: StateFlow<String> = HvlaFloatingTrialManager.trialState
        .map { formatRemainingTime(it.remainMs) }
        .stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, formatRemainingTime(
            HvlaFloatingTrialManager.trialState.value.remainMs))

    /** [isInTrialFlow] and [enabled] under the names the ad and floating-window code read. */
    val inTrialFlow: StateFlow<Boolean>
        get() = isInTrialFlow

    val isEnabled: Boolean
        get() = enabled

    private var trialJob: Job? = null

    init {
        // An expired or never-granted restored trial starts no coroutine.
        if (_trialState.value.isInTrial) {
            trialJob?.cancel()
            trialJob = AppScopeHolder.appScope.launch {
                checkTrialExpiry()
            }
        }
    }

    @JvmStatic fun startTrial() {
        val now = System.currentTimeMillis()
        val endTime = now + TRIAL_DURATION_MS
        // Preferences are written before the state changes so a restart restores the same window;
        // calling again restarts the seven days from now.
        PrefsHelper2.putBoolean2(AppContextHolder.getAppContext(), TRIAL_PREFS_GRANTED, true)
        PrefsHelper2.putLong2(AppContextHolder.getAppContext(), TRIAL_PREFS_START_TIME, now)
        PrefsHelper2.putLong2(AppContextHolder.getAppContext(), TRIAL_PREFS_END_TIME, endTime)
        _trialState.value = HvlaFloatingTrialState(
            granted = true,
            startTimeMs = now,
            endTimeMs = endTime,
            remainMs = TRIAL_DURATION_MS
        )
        // Cancelling the previous job leaves a single loop writing remainMs.
        trialJob?.cancel()
        trialJob = AppScopeHolder.appScope.launch {
            checkTrialExpiry()
        }
        AppLogger.setScreen("")
        AppLogger.logEvent(TrialStartedEvent(now, endTime))
    }

    fun shouldShowExpiredPrompt(): Boolean {
        if (!enabled) return false
        if (hasAnyEntitlement()) return false
        val state = _trialState.value
        // True only when the trial was never granted; a granted but expired trial returns false.
        return !state.granted && !state.isInTrial
    }

    // Refreshes the remaining time until the trial has run out.
    private suspend fun checkTrialExpiry() {
        while (true) {
            val state = _trialState.value
            // Recomputed from endTimeMs on each pass rather than by subtracting the delay, so
            // sleep drift does not add up.
            val remaining = (state.endTimeMs - System.currentTimeMillis()).coerceAtLeast(0L)
            _trialState.value = state.copy(remainMs = remaining)
            if (remaining <= 0L) break
            // Sleeping the shorter of the remaining time and 30 minutes wakes at the end: with 10
            // minutes left it sleeps 10, then writes 0 and exits.
            delay(minOf(remaining, REMINDER_INTERVAL_MS))
        }
    }

    // Whole days followed by the leftover hours, showing at least one hour.
    fun formatRemainingTime(remainMs: Long): String {
        if (remainMs <= 0L) return ""
        // Integer division drops minutes: 90,000,000 ms is 25 hours, giving 1 day and 1 hour; 30
        // minutes gives 0 hours, shown as 1.
        val remainHours = remainMs / (1000 * 60 * 60)
        val days = remainHours / 24
        val hours = remainHours % 24
        return buildString {
            append("$days")
            append("")
            append(if (days == 0L && hours == 0L) 1 else hours)
            append("")
        }
    }
}
