/*
 * Returns the dialog from a DialogProvider typed as a ViewModelStoreOwner, which requires
 * FileOperationDialog to implement that interface.
 */
package app.dialog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val viewModelOwner: DialogProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = viewModelOwner.invoke()
}
