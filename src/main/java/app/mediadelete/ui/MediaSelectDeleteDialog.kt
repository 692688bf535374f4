/*
 * A bottom sheet that lets the user pick which media of a download task to delete. The media list
 * comes from a lazy value computed once, and the same list object is handed to the adapter. As a
 * result, selection flags changed through the grid are exactly what isAllSelected, updateButtons
 * and the delete callback read. The grid's height fits the item count up to a cap. Confirming goes
 * through DeleteClickListener and a DeleteConfirmDialog before onConfirm runs.
 */
package app.mediadelete.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ScreenMetrics
import app.dialogs.BindingBottomDialog
import app.download.EventAgent
import app.download4.DownloadTask
import app.hashing.Joiner
import app.parse.MultiInvoker
import app.parse.MultiSupplier
import app.ui.binding.ActionSheetBindingBase
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import instagram.video.downloader.story.saver.ig.R

class MediaSelectDeleteDialog(
    val taskVO: DownloadTask,
    val onConfirm: (List<LinkInfo>, Boolean) -> Unit,
) : BindingBottomDialog<ActionSheetBindingBase>() {

    /**
     * Computed on the first getMediaInfo() call and reused after that, so every call sees the same
     * MediaItemData objects.
     */
    val mediaInfoLazy = lazy(MultiSupplier(this, 1))
    val adapter = MediaSelectAdapter()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ActionSheetBindingBase {
        val binding = DataBindingUtil.inflate<ActionSheetBindingBase>(inflater, R.layout.dialog_media_select_delete, group, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding
    }

    override fun onBindingReady() {
        EventAgent.logEvent("multi_file_delete_dialog_view", null)
        val binding = binding
        val recyclerView = binding.rvMain

        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.setLayoutManager(layoutManager)
        val layoutParams = recyclerView.layoutParams
        val screenWidth = ScreenMetrics.screenWidthPixels
        val context = AppContextHolder.a()
        val resources = context.resources
        val scaledDensity = resources.displayMetrics.density
        // Converts dp to pixels, rounding to the nearest pixel: at density 3, 48 dp gives 144 px
        // and 8 dp gives 24 px.
        val horizontalMargin = (48.0f * scaledDensity + 0.5f).toInt()
        val itemSpacing = (8.0f * scaledDensity + 0.5f).toInt()
        // Each cell is 1.3 times its column width plus spacing; the list shows at most 2.3 rows
        val availableWidth = screenWidth - horizontalMargin
        // Integer division drops the remainder before the float math.
        val columnWidth = availableWidth / 3
        val columnHeight = columnWidth * 1.3f
        val itemHeight = columnHeight + itemSpacing
        val maxHeight = itemHeight * 2.3f

        val mediaItemList = getMediaInfo().mediaItemList
        val mediaItemCount = mediaItemList.size
        val fullRowCount = mediaItemCount / 3
        val lastRowCount = mediaItemCount % 3
        // A partial last row still counts as a full row.
        val lastRowExtra = if (lastRowCount > 0) 1 else 0
        val rowCount = fullRowCount + lastRowExtra
        val totalHeightRatio = rowCount * itemHeight

        // E.g. a 1080 px screen at density 3 gives (1080-144)/3 = 312 and 312*1.3+24 = 429.6 per
        // row, with a cap of 988.08. Four items make 2 rows, 859.2, which is kept; seven items
        // make 3 rows, 1288.8, which is capped to 988. An empty list gives height 0.
        val finalHeightRatio = if (false == (totalHeightRatio > maxHeight)) {
            totalHeightRatio
        } else {
            maxHeight
        }
        layoutParams.height = finalHeightRatio.toInt()
        recyclerView.setLayoutParams(layoutParams)

        val recyclerView1 = binding.rvMain
        recyclerView1.setAdapter(adapter)

        // This is the same list object as in the media info, not a copy.
        adapter.items = getMediaInfo().mediaItemList
        adapter.onChanged = { MultiInvoker(this, 1).invoke() }
        updateButtons()
        adapter.notifyDataSetChanged()
        val glide = Glide.with(binding.ivAvatar)
        val glide1 = glide.load(getMediaInfo().userProfileUrl)
        val glide2 = glide1.placeholder(R.mipmap.ic_avatar_default)
        glide2.into(binding.ivAvatar)
        val tvDeleteDesc = binding.tvDeleteDesc
        tvDeleteDesc.setText(getMediaInfo().userName)
        binding.tvCaption.setText(getMediaInfo().mediaDesc)
        val tvCaption = binding.tvCaption
        val mediaDesc = getMediaInfo().mediaDesc
        // An empty caption makes the view GONE (8); otherwise it is VISIBLE (0).
        if (mediaDesc.length > 0) {
            tvCaption.setVisibility(0)
        } else {
            tvCaption.setVisibility(8)
        }
        val ivClose = binding.ivClose
        ThemeUtils.setTrackedClickListener(500, CloseClickListener(this), ivClose)
        val tvConfirm = binding.tvConfirm
        ThemeUtils.setTrackedClickListener(500, DeleteClickListener(this), tvConfirm)
        val view = binding.tvOperation
        ThemeUtils.setTrackedClickListener(500, SelectAllClickListener(this), view)
    }

    fun getMediaInfo(): MediaInfoData = mediaInfoLazy.value as MediaInfoData

    /**
     * An empty list counts as all selected, so the toggle then reads deselect all.
     */
    fun isAllSelected(): Boolean {
        val e = getMediaInfo().mediaItemList
        if (e.isEmpty()) {
            return true
        } else {
            for (mediaItem in e) {
                if (!mediaItem.isSelect) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it sets the toggle text from
     * isAllSelected and the delete label from the selected count.
     */
    fun updateButtons() {
        val context = context
        if (context == null) {
            return
        }
        val mediaItemList = getMediaInfo().mediaItemList
        val selectCount = mediaItemList.count { item -> item.isSelect }
        val binding = binding
        if (isAllSelected()) {
            binding.tvOperation.setText(context.resources.getString(R.string.deselect_all))
        } else {
            binding.tvOperation.setText(context.resources.getString(R.string.select_all))
        }
        val resources = context.resources
        val string = resources.getString(R.string.delete)
        // E.g. 3 selected gives the delete string, a space and (3); none gives the bare string and
        // a disabled button.
        val deleteText = if (selectCount > 0) Joiner.join(string, " ", String.format("(%d)", selectCount)) else string
        binding.tvConfirm.setText(deleteText)
        binding.tvConfirm.setEnabled(selectCount != 0)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (layout != null) {
                // Opens the sheet fully expanded rather than at its peek height.
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
