/*
 * Handles a click on a recent download. Availability is checked on every click: available records
 * open through RecentDownloadsViewModel.openItem, and unavailable ones show the unavailable dialog
 * instead.
 */
package app.home

import android.content.Context

import app.home.viewmodel.RecentDownloadsViewModel

import app.download4.DownloadRecord

import app.toast.DialogHelper

class RecentItemClick(
    val context: Context,
    val aiState: RecentDownloadsViewModel,
    val viewModel: DownloadRecord,
) : () -> Any? {
    override fun invoke(): Any {
        if (viewModel.isAvailable()) {
            RecentDownloadsViewModel.openItem(context, viewModel)
        } else {
            DialogHelper.show(
                RecentDownloadsViewModel.createUnavailableDialog(context, viewModel),
                false
            )
        }
        return Unit
    }
}
