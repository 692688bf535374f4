package app.floating3

import android.view.View

/**
 * Click handler that runs the holder's action for its current item, if any.
 */
class ClickAction(val holder: MediaAdapter.MediaViewHolder) : (View) -> Unit {
    /**
     * This does nothing while the holder has no bound item.
     */
    override fun invoke(view: View) {
        holder.currentItem?.let { item -> holder.handleAction(item) }
    }
}
