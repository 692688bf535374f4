/*
 * Suspend block that waits one second, then has the given PlayStateSource re-read playing state
 * and progress.
 */
package app.playcontrol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟 1 秒后同步播放状态。
 */
class MediaPlayerDelayJob(private val owner: PlayStateSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        owner.syncPlaying()
    }
}
