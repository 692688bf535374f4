/*
 * Runs one of two actions against a host activity, chosen by the integer passed at construction.
 * Branch 0 closes the history screen. Any other value fetches the multi-select view model held by
 * the main screen's view model store. The activity cast must match the chosen branch, or a
 * ClassCastException is thrown at invoke time.
 */
package aigc.history

import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.aigc.ui.history.AigcHistoryActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import app.floating2.MultiSelectViewModel
import app.floating2.MultiSelectViewModelFactory
import app.floating2.OverlayMode

class ActivityActionLambda(inline: BaseCompatActivity, access: Int) : () -> Any? {
    private val access: Int
    private val inline: BaseCompatActivity
    init {
        this.access = access
        this.inline = inline
    }
    /**
     * The result is returned as Any?: Unit from finish() on branch 0, or the view model instance
     * on the other branch.
     */
    override fun invoke(): Any? {
        when (access) {
            0 -> {
                val activity = inline as AigcHistoryActivity
                val result = activity.finish()
                return result
            }
            else -> {
                val __activity = inline as MainActivity
                // The factory is only consulted when the store has no MultiSelectViewModel yet, so
                // IN_APP mode applies to the first creation only. Later calls return the existing
                // instance.
                val factory = MultiSelectViewModelFactory(OverlayMode.IN_APP)
                val key = ViewModelProvider.create(
                    store = __activity.viewModelStore,
                    factory = factory,
                    extras = __activity.defaultViewModelCreationExtras
                ).get<MultiSelectViewModel>(MultiSelectViewModel::class)
                return key
            }
        }
    }
}
