/*
 * Dialog for choosing a sort order, by time or by size. The current choice is kept in chooseState,
 * and updateSelection marks the matching item. SortConfirmClickListener hands the choice to the
 * presenter's content fragment, and cancel goes to PresenterClickListener. Window width, selection
 * marks and all four click handlers are set in onStart, so they are applied again each time the
 * dialog starts.
 */
package app.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import click.throttle.ThemeUtils
import app.ui.actions.WrapperHolder
import app.ui.binding.SortDialogBindingBase
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView

class SortDialog(context: Context, val sortPresenter: WrapperHolder, initChooseState: String) : DismissAwareDialog(context, R.style.CustomDialog) {
    /**
     * The sort key currently chosen; updateSelection recognises "sort_by_time" and "sort_by_size",
     * and confirm passes the value on unchanged.
     */
    var chooseState: String
    val binding: SortDialogBindingBase
    /**
     * Time item first, size item second; updateSelection walks this list.
     */
    val sortItems: ArrayList<DownloadSortItemView>

    init {
        val inflater = LayoutInflater.from(context)
        binding = SortDialogBindingBase.inflate(inflater)
        chooseState = initChooseState
        sortItems = arrayListOf(binding.sortTimeItem, binding.sortSizeItem)
        setContentView(binding.root)
        binding.sortTimeItem.binding.titleView.text = context.resources.getString(R.string.download_time)
        binding.sortSizeItem.binding.titleView.text = context.resources.getString(R.string.file_size)
    }

    /**
     * Selects the item matching chooseState and deselects the other, so "sort_by_size" gives time
     * false and size true. Any other value leaves both items as they were.
     */
    fun updateSelection() {
        when (chooseState) {
            "sort_by_time" -> {
                for (sortItemView in sortItems) {
                    sortItemView.setSelectStatus(sortItemView == binding.sortTimeItem)
                }
            }

            "sort_by_size" -> {
                for (sortItemView in sortItems) {
                    sortItemView.setSelectStatus(sortItemView == binding.sortSizeItem)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike FileLocationDialog, tapping outside cancels this dialog.
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            // 80% of the display width, with the height wrapping the content.
            window.setLayout((displayMetrics.widthPixels * 0.8).toInt(), -2)
        }
        // Refreshes the marks on every start, so a reopened dialog reflects the current
        // chooseState.
        updateSelection()
        val binding = binding
        ThemeUtils.setTrackedClickListener(
            500,
            SortByTimeClickListener(this), binding.sortTimeItem
        )
        ThemeUtils.setTrackedClickListener(
            500,
            SortBySizeClickListener(this), binding.sortSizeItem
        )
        ThemeUtils.setTrackedClickListener(
            500,
            SortConfirmClickListener(this), binding.tvConfirm
        )
        ThemeUtils.setTrackedClickListener(
            500,
            PresenterClickListener(this), binding.tvCancel
        )
    }
}
