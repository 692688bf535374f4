/*
 * Holds an integer mode plus two captured values and runs one of three deferred actions when
 * invoked. Mode 0 passes the current SkuInfo from a Compose state to a callback. Mode 1 hands a
 * ShortBuffer back to a StretchChannel's pool. Any other mode creates a reward video ad for a
 * platform's placement and returns that ad.
 */
package app.floating.button

import ads.reward.RewardVideoPlatform
import android.content.Context
import androidx.compose.runtime.MutableState
import app.paywall.model.SkuInfo
import audio.buffer.StretchChannel
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd
import java.nio.ShortBuffer

/**
 * The types of first and second are fixed by mode, and a mismatch only fails when invoke runs.
 */
class ActionTask(
    private val mode: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                (first as (SkuInfo) -> Unit).invoke((second as MutableState<SkuInfo>).value)
                Unit
            }
            1 -> {
                val channel = first as StretchChannel
                val buffer = second as ShortBuffer
                val channelBufferPool = channel.bufferPool
                // Return the buffer to the pool for reuse
                buffer.clear()
                // Clearing first resets position and limit, so whoever takes the buffer from
                // freeBuffers next starts from an empty buffer.
                channelBufferPool.freeBuffers.add(buffer)
                Unit
            }
            else -> {
                val context = first as Context
                val platform = second as RewardVideoPlatform
                // The listener is attached before the ad is returned, so the caller gets an ad
                // that already reports to platform.callbacks.
                val ad = ATRewardVideoAd(context, platform.placementId)
                ad.setAdListener(platform.callbacks)
                ad
            }
        }
    }
}
