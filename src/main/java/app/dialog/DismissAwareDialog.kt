/*
 * The constructor installs one DismissListenerDispatcher as the actual dismiss listener. The
 * override routes later setOnDismissListener calls into the shared list through DismissCallback.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the app's dialogs: a dismiss runs every callback in [dismissListeners], in the order
 * added. A listener set with [setOnDismissListener] joins that list instead of replacing it.
 */
open class DismissAwareDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    @JvmField
    val dismissListeners = ArrayList<() -> Unit>()

    init {
        super.setOnDismissListener(DismissListenerDispatcher(this))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Wraps the platform listener together with this dialog as a no-argument callback; a null
        // listener still adds an entry.
        @Suppress("UNCHECKED_CAST")
        dismissListeners.add(DismissCallback(listener, this) as () -> Unit)
    }
}
