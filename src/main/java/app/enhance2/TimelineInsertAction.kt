package app.enhance2

import app.download.results.VideoEffect
import kotlinx.coroutines.flow.update

/**
 * Kind 0 drops the effect's download URL from the applied effects; casts throw on a mismatch. No
 * other kind is used.
 */
class TimelineInsertAction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as VideoEnhanceViewModel
                val effect = payload as VideoEffect

                // update reapplies the lambda on contention, so the removal is not lost to
                // concurrent changes.
                viewModel.appliedEffects.update { it - effect.downloadUrl }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
