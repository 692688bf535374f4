package app.enhance2

import analytics.realtime.EffectSnapshotTask
import app.download.results.VideoEffect
import logging.AppLogger

/**
 * Kind 0 expects a VideoEnhanceViewModel, a VideoEffect and a List result; other types throw
 * ClassCastException. No other kind is used.
 */
class ListInsertAction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as VideoEnhanceViewModel
                val effect = payload as VideoEffect
                val list = result as List<*>

                AppLogger.analytics.setTag("video-enhance")
                AppLogger.analytics.log(EffectSnapshotTask(effect, 1))
                val copy = list.filterIsInstance<androidx.media3.common.Effect>()

                viewModel.playEffect(copy, true, false)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
