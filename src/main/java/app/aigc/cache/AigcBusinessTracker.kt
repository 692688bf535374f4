/*
 * Logs start and failure analytics events for AI video tasks. reportStart builds the event fields
 * from a task record and the current credit balance, logs them, and keeps them under the task id.
 * reportFailure takes those fields back out, adds the error message, and logs a failure event. For
 * a task, reportStart must run first, and only the first failure report is logged.
 */
package app.aigc.cache

import android.os.Bundle
import androidx.core.os.bundleOf
import app.aigc.AigcTemplateType
import app.aigc.task.AigcVideoTaskRecord
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import java.util.concurrent.ConcurrentHashMap

/**
 * AIGC 业务事件追踪器
 * 在关键流程节点记录开始/失败事件
 */
object AigcBusinessTracker {

    // 按任务 id 暂存开始事件的参数，失败时复用
    internal val pendingRequests = ConcurrentHashMap<String, BusinessParams>()

    /**
     * Each event field is held as a string; createType alone can stay null, since reportStart
     * replaces the other nulls from the record.
     */
    data class BusinessParams(
        val from: String,
        val type: String,
        val createType: String?,
        val templateId: String?,
        val templateTitle: String,
        val templateType: String?,
        val templateCost: String,
        val modelName: String?,
        val resolution: String?,
        val userCredits: String
    )

    internal fun buildParamsBundle(params: BusinessParams): Bundle {
        return bundleOf(
            "from" to params.from,
            "type" to params.type,
            "create_type" to params.createType,
            "template_id" to params.templateId,
            "template_title" to params.templateTitle,
            "template_type" to params.templateType,
            "template_cost" to params.templateCost,
            "model_name" to params.modelName,
            "resolution" to params.resolution,
            "user_credits" to params.userCredits
        )
    }

    fun reportStart(record: AigcVideoTaskRecord, from: String, createType: String?) {
        val templateType = record.templateType
        val type = AigcTemplateType.resolveEventLogType(templateType)
        val params = BusinessParams(
            from = from,
            type = type,
            createType = createType,
            templateId = record.templateUniqueId ?: "",
            templateTitle = record.title,
            templateType = templateType ?: "",
            templateCost = record.premiumPackCount.toString(),
            modelName = record.modelType ?: "",
            resolution = record.resolution ?: "",
            userCredits = AigcUserAssetsSync.creditsFlow.value.toInt().toString()
        )
        // Stored before logging so a later failure reuses the same fields; a second start for the
        // same task id replaces the stored entry.
        pendingRequests[record.taskId] = params
        EventAgent.logEvent("ai_service_business_start", buildParamsBundle(params))
    }

    fun reportFailure(taskId: String, errorMessage: String?) {
        // Unknown ids, and ids whose failure was already reported, return without logging
        // anything.
        val params = pendingRequests.remove(taskId) ?: return
        val eventParams = buildParamsBundle(params).apply {
            // A null message becomes empty, and the message is cut to at most 100 characters.
            putString("error_msg", (errorMessage ?: "").take(100))
        }
        EventAgent.logEvent("ai_service_business_failed", eventParams)
    }
}
