/*
 * Receives the picker's string result and stores it as the owning sheet's image URL. A null or
 * blank result leaves the current image unchanged.
 */
package aigc.hottemplate

import androidx.activity.result.ActivityResultCallback

/**
 * Picked image result callback.
 */
internal class PickedResultListener(private val owner: AigcHotTemplateBottomSheet) :
    ActivityResultCallback<String?> {
    override fun onActivityResult(uri: String?) {
        if (uri.isNullOrBlank()) {
            return
        }
        if (uri.isNotBlank()) {
            owner.vm.imageUrl.value = uri
        }
    }
}
