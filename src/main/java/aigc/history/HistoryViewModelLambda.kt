/*
 * Performs one of three actions chosen by the integer given at construction. Branch 0 gets the
 * history view model from the activity's store, created with the default factory. Branch 1 runs a
 * callback. Any other value returns a message string built from the given URL.
 */
package aigc.history

import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.aigc.ui.history.AigcHistoryActivity

class HistoryViewModelLambda(inline: Any, access: Int) : () -> Any? {
    private val access: Int
    private val inline: Any
    init {
        this.access = access
        this.inline = inline
    }
    override fun invoke(): Any? {
        when (access) {
            0 -> {
                val __activity = inline as AigcHistoryActivity
                val factory = ViewModelProvider.create(
                    store = __activity.viewModelStore,
                    factory = __activity.defaultViewModelProviderFactory,
                    extras = __activity.defaultViewModelCreationExtras
                )
                // Repeated calls return the same instance for as long as the activity's view model
                // store lives.
                val result = factory.get<AigcHistoryViewModel>(AigcHistoryViewModel::class)
                return result
            }
            1 -> {
                val callback = inline as () -> Unit
                val result = callback.invoke()
                return result
            }
            else -> {
                val url = inline as String
                // No parsing happens here; the URL is only embedded in the returned text.
                val result = "parser disabled, skip url=$url"
                return result
            }
        }
    }
}
