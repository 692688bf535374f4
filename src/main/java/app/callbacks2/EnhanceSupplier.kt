/*
 * Dismiss callback that replaces folderDescriptor's value with a copy whose first is false, so
 * observers of that state receive a new value.
 */
package app.callbacks2

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

/** Closes the resolution popup when it is dismissed by Back or an outside tap; its source stays. */
class EnhanceSupplier(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val descriptor = viewModel.folderDescriptor
        descriptor.value = descriptor.value.copy(first = false)
    }
}
