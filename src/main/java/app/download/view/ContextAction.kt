/*
 * Wraps the holder's item-click handling as a no-argument callback that passes the bound view's
 * context.
 */
package app.download.view

import android.view.View

internal class ContextAction(
    private val actionHandler: TaskGridViewHolder,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        actionHandler.onItemClick(view.context)
    }
}
