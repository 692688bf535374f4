/*
 * Data binding for a list screen that switches between content and empty views based on the view
 * model's observable item count. Setters and change callbacks OR bits into dirtyFlags under the
 * binding's lock and then request a rebind. executeBindings takes and clears those bits in one
 * step and then applies visibility and the click listener. A full invalidation sets only bit 4,
 * which covers both updates.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.BindingClickListener
import app.databinding.flow.DataBindingComponent
import viewmodel.DownloadListViewModel
import instagram.video.downloader.story.saver.ig.R

/** List screen binding: shows the content when the view model's count is positive, otherwise the empty view. */
class EmptyListBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractAccountListBinding(
    component,
    root,
    bindings[3] as ConstraintLayout,
    bindings[6] as RecyclerView,
    bindings[2] as TextView
) {
    /**
     * Maps the layout's seven views into an array: viewsWithIds places the id-bearing views at
     * indexes 4 to 6, and the supertype receives the entries at indexes 3, 6 and 2.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 7, null, viewsWithIds)
    )

    // dirty bits: 1 = item count, 2 = view model, 4 = full rebind
    var dirtyFlags: Long = -1L

    val emptyLayout: ConstraintLayout

    val clickListener: BindingClickListener

    init {
        bindings[4] as AppCompatImageView
        bindings[5] as AppCompatTextView
        clContent.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        emptyLayout = bindings[1] as ConstraintLayout
        emptyLayout.tag = null
        tvStatus.tag = null
        setRootTag(root)
        // One listener instance is created here and attached again on each full rebind.
        clickListener = BindingClickListener(this)
        // Sets bit 4 so that the first executeBindings applies everything.
        invalidateAll()
    }

    override fun executeBindings() {
        // Reading and clearing happen under one lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val model = mAccount
        var showContent = false
        var showEmpty = false
        // Any of the three bits recomputes the count and the visibility.
        if ((flags and 7L) != 0L) {
            val count = model?.itemCount
            // register the observer on the current count, dropping the one on a previous count
            updateRegistration(0, count)
            // A null model or count reads as 0 and shows the empty view; a count of 3 shows the
            // content and sets the empty layout to GONE.
            val value = (count?.get() as Int?) ?: 0
            showEmpty = value == 0
            showContent = value > 0
        }
        if ((flags and 7L) != 0L) {
            // Hidden content becomes INVISIBLE and keeps its layout space, while a hidden empty
            // layout becomes GONE.
            clContent.visibility = if (showContent) View.VISIBLE else View.INVISIBLE
            emptyLayout.visibility = if (showEmpty) View.VISIBLE else View.GONE
        }
        // Only invalidateAll sets bit 4, so the listener is attached once per full invalidation,
        // not on every count change.
        if ((flags and 4L) != 0L) {
            tvStatus.setOnClickListener(clickListener)
        }
    }

    /**
     * Returns true while any dirty bit is set; the lock makes writes from other threads visible.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits instead of ORing them, because bit 4 alone already triggers every
            // update in executeBindings.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Slot 0 is the item count registered in executeBindings; changes on other slots are
        // reported as not handled.
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setAccount(variable: DownloadListViewModel?) {
        // Bit 2 makes the next bind register the observer on the new model's count.
        mAccount = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    companion object {

        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * These indexes match the bindings entries cast in the init block and the RecyclerView
         * passed to the supertype.
         */
        init {
            viewsWithIds.put(R.id.ivEmpty, 4)
            viewsWithIds.put(R.id.tvEmpty, 5)
            viewsWithIds.put(R.id.rvList, 6)
        }
    }
}
