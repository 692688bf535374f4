/*
 * Each listener holds the adapter it was made for and reads what it needs from it only at click
 * time. The header listeners either use adapter.activity to start a screen or hand a fixed
 * ListEntry to adapter.callback, so header entries and list rows go through one handler. The
 * version-row listener looks up its row by the holder's current position.
 */
package app.settings.list

import android.view.View
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

/* Clicks of the settings header ([HeaderAdapter]): the member card, the premium offer, and the
 * activity and recommend-friends entries. */

/** The member card (shown to members): opens the member center. */
class MemberCardClickListener(private val adapter: HeaderAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        MemberCenterActivity.start(adapter.activity)
    }
}

/** The premium offer (shown to non-members): opens the purchase page, from "settings". */
class PremiumClickListener(private val adapter: HeaderAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        PurchaseActivity.PurchaseLauncher.launch(adapter.activity, "settings")
    }
}

/** The activity entry: handled as the settings row of the same name. */
class ActivityClickListener(private val adapter: HeaderAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view returns before the callback, so that click is dropped.
        adapter.callback.onDrawerCta(ListEntry.ACTIVITY, v ?: return)
    }
}

/** The recommend-friends entry: handled as the settings row of the same name. */
class RecommendClickListener(private val adapter: HeaderAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onDrawerCta(ListEntry.RECOMMEND_FRIENDS, v ?: return)
    }
}

/** The app version row: passed to the settings' click handler like every other row. */
class InfoItemClickListener(
    private val adapter: SettingItemAdapter,
    private val holder: SettingItemAdapter.InfoViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // -1 while the holder is unbound: the click is dropped.
        val position = holder.bindingAdapterPosition
        // The upper bound also drops a click whose position lies past the current end of items, as
        // when the list shrank after the holder was bound.
        if (position >= 0 && position < adapter.items.size) {
            adapter.listener?.onDrawerCtaClick(adapter.items[position], holder.itemView)
        }
    }
}
