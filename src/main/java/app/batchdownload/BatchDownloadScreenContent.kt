package app.batchdownload

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.StoragePermissionHelper
import batchdownload.BatchDownloadViewModel

/**
 * 批量下载屏幕的主内容区。
 *
 * 按外层 Scaffold 提供的 innerPadding 留出安全边距，
 * 并把 viewModel、storageLauncher、onBackClick 传给 [BatchDownloadContent]。
 *
 * @param innerPadding     由外层 Scaffold 提供的内边距
 * @param viewModel        用于管理批量下载状态的 [BatchDownloadViewModel]
 * @param storageLauncher  存储权限请求助手
 * @param onBackClick      导航后退回调
 */
@Composable
fun BatchDownloadScreenContent(
    innerPadding: PaddingValues,
    viewModel: BatchDownloadViewModel,
    storageLauncher: StoragePermissionHelper,
    onBackClick: () -> Unit
) {
    // The Scaffold padding is turned into a Modifier here, and BatchDownloadContent receives that
    // Modifier instead of the raw PaddingValues.
    BatchDownloadContent(
        Modifier.padding(innerPadding),
        viewModel,
        storageLauncher,
        onBackClick
    )
}
