/*
 * flatMapLatest restarts the countdown each time the server sends a new window and drops the old
 * ticker. distinctUntilChanged stops repeated zeros from reaching readers. Both state flows start
 * collecting as soon as the store is built, because they use Eagerly in the app scope. They keep
 * running for as long as that scope lives.
 */
package claim

import app.init2.AppScopeHolder
import app.welfare.data.NoAdsStartEndTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The claimed no-ads window as time: [timeFlow] is the time left in it, counted down once a
 * second and 0 outside it; [lastClaimTime] is the start of the last recorded window, 0 when none
 * was ever recorded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ClaimTimeStore(serverTimeFlow: Flow<NoAdsStartEndTime>) {

    val timeFlow: Flow<Long> = serverTimeFlow.flatMapLatest { window ->
        flow {
            while (true) {
                val now = System.currentTimeMillis()
                // Example: with endTime 10_500 and now 10_000, 500 is emitted and the loop waits
                // 500 ms. The next pass emits 0 and stops.
                val left = if (window.contains(now)) window.endTime - now else 0L
                emit(left)
                // A window that is over or has not started yet emits 0 once. Nothing more is
                // emitted until the server sends a new window.
                if (left <= 0L) break
                // The wait is at most one second, and shorter when less than a second is left, so
                // the last tick lands on the end.
                delay(minOf(left, 1000L))
            }
        }
    }.distinctUntilChanged()

    /** [timeFlow] held for readers that need the current value. */
    val stateFlow: StateFlow<Long> =
        timeFlow.stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, 0L)

    /**
     * Reads only startTime from each window, so a new window with the same start leaves this value
     * unchanged.
     */
    val lastClaimTime: StateFlow<Long> =
        serverTimeFlow.map { it.startTime }.stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, 0L)
}
