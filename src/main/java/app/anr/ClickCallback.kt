/*
 * A function object whose behaviour depends on kind. Kind 0 stops an AnrWatchdog and passes the
 * log text to a StoreCallback. Any other kind fires a history-button click on a media view holder
 * and opens the main app. first, second and value must match the kind, or the casts throw
 * ClassCastException.
 */
package app.anr

import ad.tracking.StoreCallback
import app.floating.model.ItemType
import app.floating3.MediaAdapter

class ClickCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val watchdog = first as AnrWatchdog
                val callback = second as StoreCallback
                val s = value as String
                watchdog.stop()
                callback.invoke(s)
            }
            else -> {
                val holder = first as MediaAdapter.MediaViewHolder
                val adapter = second as MediaAdapter
                holder.clickAction.invoke(ItemType.TYPE_BUTTON, ItemType.TYPE_HISTORY, true)
                adapter.service.openMainApp()
            }
        }
    }
}
