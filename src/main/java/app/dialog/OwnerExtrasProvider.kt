/*
 * Supplies CreationExtras for a ViewModel lookup. It resolves the lazy owner only when invoked and
 * falls back to Empty when the owner has no default factory.
 */
package app.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke() : CreationExtras{
        val v = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return v ?: CreationExtras.Empty
    }
}
