/*
 * Acts as a no-argument callback whose behavior is picked by kind, with target cast to the type
 * that branch expects. Depending on kind, it reads a LazyProvider's source, builds an
 * AigcCreateViewModel, dismisses a video player dialog, formats a log line or resolves a
 * PendingTask.
 */
package app.callbacks2

import aigc.create.AigcCreateViewModel
import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import provider.LazyProvider
import tasks.PendingTask

class AigcViewModelProvider(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> (target as LazyProvider).source.get()
        2 -> {
            val activity = target as AigcCreateActivity
            // Goes through the activity's own store and default factory, so repeated calls return
            // the same view model instance for that store.
            ViewModelProvider.create(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[AigcCreateViewModel::class]
        }
        3 -> {
            (target as VideoEnhanceActivity).videoPlayerDialog?.dismissAllowingStateLoss()
            Unit
        }
        4 -> "claimGameTimes: " + (target as GameUIState)
        else -> PendingTask.resolve(target as PendingTask)
    }
}
