/*
 * Forwards a row click to the adapter's listener, together with the ListEntry at the holder's
 * current position. Clicks are dropped when no listener is set or the position is outside items,
 * for example NO_POSITION (-1) during removal.
 */
package app.settings.list

import android.view.View

class ItemClickListener(
    val holder: SettingItemAdapter.ActionViewHolder,
    val adapter: SettingItemAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < adapter.items.size) {
            adapter.listener?.let { clickHandle ->
                val cta = adapter.items[holder.bindingAdapterPosition]
                clickHandle.onDrawerCtaClick(cta, holder.itemView)
            }
        }
    }
}
