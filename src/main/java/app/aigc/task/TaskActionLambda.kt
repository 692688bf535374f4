package app.aigc.task

import android.view.View
import android.widget.TextView
import app.bootstrap.ActionRunnable
import f9.SpeedRunnable
import h40.t_2
import ads.family.AdBannerInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import app.playcontrol.SpeedBottomSheet
import app.playcontrol.SpeedItem
import r90.AppLogger
import app.batchdownload.BatchDownloadViewModel
import app.batchdownload.ContentTab
import app.guide2.MultiOperationDialog
import y9.a_2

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
                // Kind 0 expects receiver to be the task id string and the argument to be an a_2.
                val taskId = source as String
                val connection = p0 as a_2

                // LIMIT 1 returns at most one record even if taskId were duplicated. With no ORDER
                // BY, which duplicate wins is left to the database.
                val statement = connection.M("SELECT * FROM ai_video_task_record WHERE taskId = ? LIMIT 1")
                // The finally block closes the statement on the found path, on the not-found path,
                // and when a column read throws.
                try {
                    statement.Q(1, taskId)
                    // Column positions are looked up by name before stepping, so the record does
                    // not depend on the column order of the table.
                    val taskId = t_2.e(statement, "taskId")
                    val groupId = t_2.e(statement, "groupId")
                    val variations = t_2.e(statement, "variations")
                    val duration = t_2.e(statement, "duration")
                    val startFrame = t_2.e(statement, "startFrame")
                    val endFrame = t_2.e(statement, "endFrame")
                    val createTime = t_2.e(statement, "createTime")
                    val aspectRatio = t_2.e(statement, "aspectRatio")
                    val resolution = t_2.e(statement, "resolution")
                    val taskType = t_2.e(statement, "taskType")
                    val genVideoID = t_2.e(statement, "genVideoID")
                    val genVideoUrl = t_2.e(statement, "genVideoUrl")
                    val coverUrl = t_2.e(statement, "coverUrl")
                    val modelType = t_2.e(statement, "modelType")
                    val subModelType = t_2.e(statement, "subModelType")
                    val templateType = t_2.e(statement, "templateType")
                    val localPath = t_2.e(statement, "localPath")
                    val prompt = t_2.e(statement, "prompt")
                    val status = t_2.e(statement, "status")
                    val title = t_2.e(statement, "title")
                    val desc = t_2.e(statement, "desc")
                    val startTrigger = t_2.e(statement, "startTrigger")
                    val styleId = t_2.e(statement, "styleId")
                    val failReason = t_2.e(statement, "failReason")
                    val from = t_2.e(statement, "from")
                    val restoreCount = t_2.e(statement, "restoreCount")
                    val templateId = t_2.e(statement, "templateId")
                    val templateItemId = t_2.e(statement, "templateItemId")
                    val premiumPackCount = t_2.e(statement, "premiumPackCount")
                    val templateUniqueId = t_2.e(statement, "templateUniqueId")
                    val commonParams = t_2.e(statement, "commonParams")
                    val startImgLocalPath = t_2.e(statement, "startImgLocalPath")
                    val endImgLocalPath = t_2.e(statement, "endImgLocalPath")
                    val initialCreateTime = t_2.e(statement, "initialCreateTime")
                    val isViewed = t_2.e(statement, "isViewed")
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
                            taskId = statement.B0(taskId),
                            groupId = if (statement.isNull(groupId)) null else statement.B0(groupId),
                            variations = if (statement.isNull(variations)) null else statement.getLong(variations).toInt(),
                            duration = if (statement.isNull(duration)) null else statement.getLong(duration).toInt(),
                            startFrame = statement.B0(startFrame),
                            endFrame = statement.B0(endFrame),
                            createTime = statement.getLong(createTime),
                            aspectRatio = statement.B0(aspectRatio),
                            resolution = if (statement.isNull(resolution)) null else statement.B0(resolution),
                            taskType = statement.getLong(taskType).toInt(),
                            genVideoID = if (statement.isNull(genVideoID)) null else statement.B0(genVideoID),
                            genVideoUrl = if (statement.isNull(genVideoUrl)) null else statement.B0(genVideoUrl),
                            coverUrl = if (statement.isNull(coverUrl)) null else statement.B0(coverUrl),
                            modelType = if (statement.isNull(modelType)) null else statement.B0(modelType),
                            subModelType = if (statement.isNull(subModelType)) null else statement.B0(subModelType),
                            templateType = if (statement.isNull(templateType)) null else statement.B0(templateType),
                            localPath = if (statement.isNull(localPath)) null else statement.B0(localPath),
                            prompt = statement.B0(prompt),
                            status = statement.getLong(status).toInt(),
                            title = statement.B0(title),
                            desc = statement.B0(desc),
                            startTrigger = if (statement.isNull(startTrigger)) null else statement.B0(startTrigger),
                            styleId = if (statement.isNull(styleId)) null else statement.B0(styleId),
                            failReason = if (statement.isNull(failReason)) null else statement.B0(failReason),
                            from = if (statement.isNull(from)) null else statement.B0(from),
                            restoreCount = if (statement.isNull(restoreCount)) null else statement.getLong(restoreCount).toInt(),
                            templateId = if (statement.isNull(templateId)) null else statement.getLong(templateId),
                            templateItemId = if (statement.isNull(templateItemId)) null else statement.getLong(templateItemId).toInt(),
                            premiumPackCount = statement.getLong(premiumPackCount).toInt(),
                            templateUniqueId = if (statement.isNull(templateUniqueId)) null else statement.B0(templateUniqueId),
                            commonParams = if (statement.isNull(commonParams)) null else statement.B0(commonParams),
                            startImgLocalPath = if (statement.isNull(startImgLocalPath)) null else statement.B0(
                                startImgLocalPath
                            ),
                            endImgLocalPath = if (statement.isNull(endImgLocalPath)) null else statement.B0(endImgLocalPath),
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
