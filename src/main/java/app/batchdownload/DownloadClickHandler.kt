/*
 * Implements the download button's click as a function object that walks a fixed decision order.
 * The first tap only turns on selection mode. Later taps need at least one selected item, then try
 * these checks in turn: any entitlement, enough reward-ad unlocks, a single item, 2 to 12 items,
 * and more than 12. The first three pass a BatchDownloadAction to the storage permission helper.
 * The last two open a paywall whose action is a LoadDataAction.
 */
package app.batchdownload

import reward.RewardAdManager
import android.content.Context
import androidx.compose.ui.geometry.Offset
import instagram.video.downloader.story.saver.ig.R
import app.permission.StoragePermissionHelper
import purchase.hasAnyEntitlement
import app.toast.ToastHelper
import app.ui.actions.UiRepository
import batchdownload.BatchDownloadViewModel

/**
 * 下载按钮点击处理：未进入选择模式时进入选择模式；
 * 否则按权益与选中数量决定直接下载或先显示解锁弹窗。
 */
class DownloadClickHandler(
    val onPaddingChanged: (Offset?) -> Unit,
    val viewModel: BatchDownloadViewModel,
    val context: Context,
    val storageLauncher: StoragePermissionHelper,
    val widthDp: Offset?,
    val heightDp: Offset?,
    val onDismiss: (Offset?) -> Unit
) : (Offset?) -> Unit {

    override fun invoke(offset: Offset?) {
        // 点击位置不是原点时才回传
        if (offset == null || offset != Offset.Zero) {
            onPaddingChanged(offset)
        }

        val notifyIfBothProvided = NotifyIfBothSetAction(
            widthDp, heightDp, onDismiss
        )

        // Returning here means the tap that enters selection mode never starts a download.
        val selectionMode = viewModel.isSelectionMode
        if (!selectionMode.value) {
            selectionMode.value = true
            return
        }

        val selectedIds = viewModel.selectedMediaIds.value
        if (selectedIds.isEmpty()) {
            ToastHelper.showResText(R.string.batch_download_unselect_tips2)
            return
        }

        when {
            hasAnyEntitlement() -> {
                storageLauncher.ensurePermission(
                    BatchDownloadAction(
                        viewModel, context, notifyIfBothProvided
                    ))
            }

            // This covers the selection only if the unlock count is positive and at least the
            // selection size: a count of 5 allows 3 or 5 items, while 6 items fall through to the
            // checks below.
            RewardAdManager.getInstance().batchUnlockCount.let { it > 0 && it >= selectedIds.size } -> {
                storageLauncher.ensurePermission(
                    BatchDownloadAction(
                        viewModel, context, notifyIfBothProvided
                    ))
            }

            selectedIds.size == 1 -> {
                storageLauncher.ensurePermission(
                    BatchDownloadAction(
                        viewModel, context, notifyIfBothProvided
                    ))
                // UiRepository.showBrowserInterstitial is called right after the permission
                // request, and only in this single-item branch.
                UiRepository.showBrowserInterstitial()
            }

            selectedIds.size in 2..12 -> {
                viewModel.showPaywall(
                    context,
                    "batch_unlock",
                    context.getString(R.string.batch_download_unlock_tips),
                    context.getString(R.string.batch_download_unlock_normal_desc),
                    context.getString(R.string.watch_ad_to_batch_download),
                    LoadDataAction(
                        viewModel, context, storageLauncher, notifyIfBothProvided
                    )
                )
            }

            else -> {
                // Above 12 items, the paywall gets a different placement name and null in place of
                // the watch-ad text.
                viewModel.showPaywall(
                    context,
                    "batch_more",
                    context.getString(R.string.batch_download_maximum_unlock_tips),
                    context.getString(R.string.batch_download_unlock_maximum_desc),
                    null,
                    LoadDataAction(
                        viewModel, context, storageLauncher, notifyIfBothProvided
                    )
                )
            }
        }
    }
}
