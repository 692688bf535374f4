/*
 * Shows one Compose-hosted row inside a RecyclerView. onCreateViewHolder inflates a data-binding
 * layout that holds a ComposeView, and onBindViewHolder fills that view with ContentSwitcher. The
 * adapter passes itself to ContentSwitcher, which gives it the public view model and the two
 * action objects held here.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComposeBaseBinding2
import app.ui.actions.ActionRunner
import app.callbacks2.SwitchableAction
import app.main.MainViewModel
import app.dialog.ContentSwitcher
import instagram.video.downloader.story.saver.ig.R

class AccountAdapter(
    val viewModel: MainViewModel,
    val uiEvents: SwitchableAction,
    val analytics: ActionRunner
) : RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {

    inner class AccountViewHolder(
        val binding: ComposeBaseBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        /**
         * Passing false for attachToParent is required, because RecyclerView attaches the item
         * view itself and expects it to have no parent yet.
         */
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ComposeBaseBinding2>(
                inflater,
                R.layout.compose_layout_wrap_height,
                parent,
                false)

        return AccountViewHolder(binding)
    }

    /**
     * The count is fixed at one, so position is always 0 and onBindViewHolder has no need to read
     * it.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val composeView: ComposeView = holder.binding.composeView

        // A rebind calls setContent again, which replaces the previous composition in the same
        // ComposeView.
        composeView.setContent {
            ContentSwitcher(this)
        }
    }
}
