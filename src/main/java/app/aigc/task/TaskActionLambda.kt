/*
 * Dispatches on kind to one of three actions on the receiver given at construction. These are
 * applying a chosen SpeedItem to a SpeedBottomSheet, passing a ContentTab to a
 * BatchDownloadViewModel, or building a MultiOperationDialog.OptionDialog for an AdBannerInfo.
 * Each branch casts the invoke argument to the type it expects, so a kind and argument that do not
 * match fail the cast.
 */
package app.aigc.task

import android.view.View
import android.widget.TextView
import app.actions.ActionRunnable
import f9.SpeedRunnable
import ads.family.AdBannerInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import app.playcontrol.SpeedBottomSheet
import app.playcontrol.SpeedItem
import logging.AppLogger
import batchdownload.BatchDownloadViewModel
import app.batchdownload.ContentTab
import app.guide2.MultiOperationDialog
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

internal class TaskActionLambda(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val source = receiver

        // Only 1 and 2 are matched explicitly, and every other kind, including 0, falls through to
        // the ad dialog branch.
        when (kind) {
            1 -> {
                val bottomSheet = source as SpeedBottomSheet
                val _item = p0 as SpeedItem
                AppLogger.Companion.log(ActionRunnable(_item, 1))
                // selected is set before setSelection and onSpeed run, so both calls see the new
                // item. The SpeedRunnable is then posted on the main handler to run 200 ms later
                // rather than immediately.
                bottomSheet.selected = _item
                bottomSheet.setSelection()
                bottomSheet.onSpeed(_item.speed)
                App.mainHandler.postDelayed(SpeedRunnable(bottomSheet, 1), 200L)
                return Unit
            }

            2 -> {
                val viewModel = source as BatchDownloadViewModel
                val type = p0 as ContentTab
                viewModel.setMediaType(type)
                return Unit
            }

            else -> {
                val dialog = source as MultiOperationDialog
                val _ad = p0 as AdBannerInfo
                // The other branches return Unit, but this one returns the configured dialog
                // itself.
                return MultiOperationDialog.OptionDialog(
                    context = dialog.context,
                    placementId = "ad_banner_download_dialog",
                    from = "MoreDialog_Preview",
                    bannerInfo = _ad,
                    layout = R.layout.layout_ad_dialog
                ).apply {
                    val tvName = adView.findViewById<TextView>(R.id.tvName)
                    val tvDesc = adView.findViewById<TextView>(R.id.tvDesc)
                    val tvInstall = adView.findViewById<TextView>(R.id.tvInstall)
                    tvName?.text = _ad.title
                    tvName.isSelected = true
                    val desc = _ad.desc
                    // The description and install text overwrite the layout's views only when they
                    // are non-empty. A null or empty value leaves tvDesc's visibility and
                    // tvInstall's text as the layout set them.
                    if (!desc.isNullOrEmpty()) {
                        tvDesc.text = desc
                        tvDesc.visibility = View.VISIBLE
                    }
                    val installText = _ad.installText
                    if (!installText.isNullOrEmpty()) {
                        tvInstall.text = installText
                    }
                }
            }
        }
    }
}
