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

/**
 * One function object serves several unrelated callbacks. kind picks the branch, and receiver and
 * the argument are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException at the cast, not when the object is built.
 */
internal class TaskActionLambda(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val source = receiver

        when (kind) {
            0 -> {
                // Kind 0 expects receiver to be the task id string and the argument to be an SQLiteConnection.
                val taskId = source as String
                val connection = p0 as SQLiteConnection

                // LIMIT 1 returns at most one record even if taskId were duplicated. With no ORDER
                // BY, which duplicate wins is left to the database.
                val statement = connection.prepare("SELECT * FROM ai_video_task_record WHERE taskId = ? LIMIT 1")
                // The finally block closes the statement on the found path, on the not-found path,
                // and when a column read throws.
                try {
                    statement.bindText(1, taskId)
                    // Column positions are looked up by name before stepping, so the record does
                    // not depend on the column order of the table.
                    val taskId = getColumnIndexOrThrow(statement, "taskId")
                    val groupId = getColumnIndexOrThrow(statement, "groupId")
                    val variations = getColumnIndexOrThrow(statement, "variations")
                    val duration = getColumnIndexOrThrow(statement, "duration")
                    val startFrame = getColumnIndexOrThrow(statement, "startFrame")
                    val endFrame = getColumnIndexOrThrow(statement, "endFrame")
                    val createTime = getColumnIndexOrThrow(statement, "createTime")
                    val aspectRatio = getColumnIndexOrThrow(statement, "aspectRatio")
                    val resolution = getColumnIndexOrThrow(statement, "resolution")
                    val taskType = getColumnIndexOrThrow(statement, "taskType")
                    val genVideoID = getColumnIndexOrThrow(statement, "genVideoID")
                    val genVideoUrl = getColumnIndexOrThrow(statement, "genVideoUrl")
                    val coverUrl = getColumnIndexOrThrow(statement, "coverUrl")
                    val modelType = getColumnIndexOrThrow(statement, "modelType")
                    val subModelType = getColumnIndexOrThrow(statement, "subModelType")
                    val templateType = getColumnIndexOrThrow(statement, "templateType")
                    val localPath = getColumnIndexOrThrow(statement, "localPath")
                    val prompt = getColumnIndexOrThrow(statement, "prompt")
                    val status = getColumnIndexOrThrow(statement, "status")
                    val title = getColumnIndexOrThrow(statement, "title")
                    val desc = getColumnIndexOrThrow(statement, "desc")
                    val startTrigger = getColumnIndexOrThrow(statement, "startTrigger")
                    val styleId = getColumnIndexOrThrow(statement, "styleId")
                    val failReason = getColumnIndexOrThrow(statement, "failReason")
                    val from = getColumnIndexOrThrow(statement, "from")
                    val restoreCount = getColumnIndexOrThrow(statement, "restoreCount")
                    val templateId = getColumnIndexOrThrow(statement, "templateId")
                    val templateItemId = getColumnIndexOrThrow(statement, "templateItemId")
                    val premiumPackCount = getColumnIndexOrThrow(statement, "premiumPackCount")
                    val templateUniqueId = getColumnIndexOrThrow(statement, "templateUniqueId")
                    val commonParams = getColumnIndexOrThrow(statement, "commonParams")
                    val startImgLocalPath = getColumnIndexOrThrow(statement, "startImgLocalPath")
                    val endImgLocalPath = getColumnIndexOrThrow(statement, "endImgLocalPath")
                    val initialCreateTime = getColumnIndexOrThrow(statement, "initialCreateTime")
                    val isViewed = getColumnIndexOrThrow(statement, "isViewed")
                    // step() is called once. False means no row matched, and the caller gets null
                    // instead of a record.
                    if (statement.step()) {
                        // Columns read without an isNull check (taskId, startFrame, endFrame,
                        // createTime, aspectRatio, taskType, prompt, status, title, desc,
                        // premiumPackCount, initialCreateTime, isViewed) are treated as always
                        // present. Integer columns are read as Long and narrowed with toInt(),
                        // which keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                        // isViewed is true for any non-zero value, so 2 counts as viewed.
                        return AigcVideoTaskRecord(
                            taskId = statement.getText(taskId),
                            groupId = if (statement.isNull(groupId)) null else statement.getText(groupId),
                            variations = if (statement.isNull(variations)) null else statement.getLong(variations).toInt(),
                            duration = if (statement.isNull(duration)) null else statement.getLong(duration).toInt(),
                            startFrame = statement.getText(startFrame),
                            endFrame = statement.getText(endFrame),
                            createTime = statement.getLong(createTime),
                            aspectRatio = statement.getText(aspectRatio),
                            resolution = if (statement.isNull(resolution)) null else statement.getText(resolution),
                            taskType = statement.getLong(taskType).toInt(),
                            genVideoID = if (statement.isNull(genVideoID)) null else statement.getText(genVideoID),
                            genVideoUrl = if (statement.isNull(genVideoUrl)) null else statement.getText(genVideoUrl),
                            coverUrl = if (statement.isNull(coverUrl)) null else statement.getText(coverUrl),
                            modelType = if (statement.isNull(modelType)) null else statement.getText(modelType),
                            subModelType = if (statement.isNull(subModelType)) null else statement.getText(subModelType),
                            templateType = if (statement.isNull(templateType)) null else statement.getText(templateType),
                            localPath = if (statement.isNull(localPath)) null else statement.getText(localPath),
                            prompt = statement.getText(prompt),
                            status = statement.getLong(status).toInt(),
                            title = statement.getText(title),
                            desc = statement.getText(desc),
                            startTrigger = if (statement.isNull(startTrigger)) null else statement.getText(startTrigger),
                            styleId = if (statement.isNull(styleId)) null else statement.getText(styleId),
                            failReason = if (statement.isNull(failReason)) null else statement.getText(failReason),
                            from = if (statement.isNull(from)) null else statement.getText(from),
                            restoreCount = if (statement.isNull(restoreCount)) null else statement.getLong(restoreCount).toInt(),
                            templateId = if (statement.isNull(templateId)) null else statement.getLong(templateId),
                            templateItemId = if (statement.isNull(templateItemId)) null else statement.getLong(templateItemId).toInt(),
                            premiumPackCount = statement.getLong(premiumPackCount).toInt(),
                            templateUniqueId = if (statement.isNull(templateUniqueId)) null else statement.getText(templateUniqueId),
                            commonParams = if (statement.isNull(commonParams)) null else statement.getText(commonParams),
                            startImgLocalPath = if (statement.isNull(startImgLocalPath)) null else statement.getText(
                                startImgLocalPath
                            ),
                            endImgLocalPath = if (statement.isNull(endImgLocalPath)) null else statement.getText(endImgLocalPath),
                            initialCreateTime = statement.getLong(initialCreateTime),
                            isViewed = statement.getLong(isViewed).toInt() != 0
                        )
                    } else {
                        return null
                    }
                } finally {
                    // Every field is read into the record before this runs, so nothing touches the
                    // statement after it is closed.
                    statement.close()
                }

            }

            1 -> {
                // Kind 1 expects receiver to be the speed sheet and the argument to be the tapped
                // SpeedItem.
                val bottomSheet = source as SpeedBottomSheet
                val _item = p0 as SpeedItem
                AppLogger.Companion.log(ActionRunnable(_item, 1))
                // selected is assigned before setSelection() and onSpeed(), so both run with the
                // new item already stored.
                bottomSheet.selected = _item
                bottomSheet.setSelection()
                bottomSheet.onSpeed(_item.speed)
                // This runs 200 ms later on the main handler, after this callback has returned.
                // Each tap queues its own runnable, so two quick taps queue two.
                App.mainHandler.postDelayed(SpeedRunnable(bottomSheet, 1), 200L)
                return Unit
            }

            2 -> {
                val viewModel = source as BatchDownloadViewModel
                // Kind 2 only forwards the chosen tab to the view model.
                val type = p0 as ContentTab
                viewModel.setMediaType(type)
                return Unit
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so receiver must then be a
                // MultiOperationDialog and the argument an AdBannerInfo.
                val dialog = source as MultiOperationDialog
                val _ad = p0 as AdBannerInfo
                // The placement id and the from value are fixed for this entry point. The dialog
                // itself is returned so the caller can show it.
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
                    // A null or empty description leaves tvDesc at the visibility the layout gives
                    // it. It is made visible only when there is text.
                    if (!desc.isNullOrEmpty()) {
                        tvDesc.text = desc
                        tvDesc.visibility = View.VISIBLE
                    }
                    val installText = _ad.installText
                    // A null or empty install text keeps the label the layout already has.
                    if (!installText.isNullOrEmpty()) {
                        tvInstall.text = installText
                    }
                }
            }
        }
    }
}
