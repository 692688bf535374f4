/*
 * No-argument callback switched on kind. It forwards to xj_2.e, calls j() on a list's first
 * element, obtains the AiSelectMediaViewModel for an activity, formats a story URL log line, or
 * sets a PageViewModel's state to PageAction(2).
 */
package app.callbacks2

import androidx.lifecycle.ViewModelProvider
import com.inmobi.media.xj_2
import enhancemodel.AiSelectMediaViewModel
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity
import pageaction.PageAction
import viewmodel.PageViewModel

class ViewModelFactoryProvider(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> xj_2.e(target as xj_2)
        // The list must be non-empty, because index 0 throws on an empty list.
        1 -> (target as List<d50.p_2>)[0].j()
        2 -> {
            val activity = target as AiSelectMediaActivity
            // Uses the activity's store and default factory, so the same view model instance is
            // returned for that store.
            ViewModelProvider.create(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[AiSelectMediaViewModel::class]
        }
        3 -> "StoryLoginHelperTT:: getStoryUrl2: content: " + (target as String)
        else -> {
            (target as PageViewModel).state.value = PageAction(2)
            Unit
        }
    }
}
