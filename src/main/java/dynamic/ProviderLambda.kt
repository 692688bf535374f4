/*
 * Kind 0 builds a new EventApi from a DynamicEventClient's fields. Kind 1 fetches the
 * AigcGalleryPermissionViewModel scoped to an AllTemplateActivity. Any other kind sets a
 * MutableState to false and returns Unit. target must be the type its kind expects, or the cast
 * throws.
 */
package dynamic

import aigc.picker.ui.AigcGalleryPermissionViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity

// Shared provider; [kind] selects which value is built from [target].
class ProviderLambda(private val target: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val client = target as DynamicEventClient
                // This instance is separate from the client's own cached apiLazy, though both use
                // the same signer.
                EventApi(client.config, client.okhttpClient, client.trackerLazy.value, client.url, client.eventTracker)
            }
            1 -> {
                val activity = target as AllTemplateActivity
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )[AigcGalleryPermissionViewModel::class]
            }
            else -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
        }
}
