/*
 * Reloads a failed video when the network comes back. The job collects connectedState, drops
 * repeated values and keeps only true, so each switch to connected reaches RetryPlayerEmitter
 * once. The emitter acts only when hasError is set and fewer than three retries have been made.
 */
package app.guide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.network2.connectedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class VideoRetryCollector(private val player: ExoPlayer, private val url: String, private val hasError: MutableState<Boolean>, private val retryCount: MutableIntState, private val showLoading: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val retryPlayerEmitter = RetryPlayerEmitter(retryCount, hasError, showLoading, player, url)
        // Order matters: for connected, disconnected, connected this emits twice, while two true
        // values in a row emit only once.
        val filter = connectedState.distinctUntilChanged().filter { it }
        filter.collect(retryPlayerEmitter)
    }

    class RetryPlayerEmitter(private val retryCount: MutableIntState, private val hasError: MutableState<Boolean>, private val showLoading: MutableState<Boolean>, private val player: ExoPlayer, private val url: String) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (hasError.value) { // 如果加载出错
                // retryCount is not reset here: at 2 it becomes 3 and the video reloads, and at 3
                // every later reconnection is ignored.
                if (retryCount.intValue < 3) { // 如果重试次数小于3次
                    retryCount.intValue++
                    hasError.value = false
                    showLoading.value = true
                    player.clearMediaItems() // 清除旧的媒体项
                    player.setMediaItem(MediaItem.fromUri(url)) // 设置新的媒体项
                    player.prepare() // 准备播放器

                }
            }

        }
    }


}
