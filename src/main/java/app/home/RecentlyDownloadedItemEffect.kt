/*
 * Never returns normally. It collects download updates until its coroutine is cancelled and
 * increments the shared counter on each non-null emission.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import app.download3.DownloadManager

/**
 * Increments [countState] for every non-null download update.
 */
suspend fun RecentlyDownloadedItemEffect(
    countState: MutableIntState,
): Nothing {
    DownloadManager.updateState.collect {
        if (it != null) {
            countState.intValue = countState.intValue + 1
        }
    }
}
