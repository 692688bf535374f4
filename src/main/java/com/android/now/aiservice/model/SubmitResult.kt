/*
 * Holds the reply to a submission request. Gson maps the snake_case JSON keys onto these nullable
 * properties through @SerializedName.
 */
package com.android.now.aiservice.model

import com.google.gson.annotations.SerializedName

/**
 * Gson neither reads nor writes the transient statusCode. The unannotated taskid uses the JSON key
 * of the same name.
 */
data class SubmitResult(
    @SerializedName("is_succeed") val isSucceed: Boolean?,
    @SerializedName("task_id") val taskId: String?,
    @SerializedName("video_generation_id") val videoGenId: String?,
    @SerializedName("failed_reason") val failReason: String?,
    @SerializedName("cost") val cost: Double?,
    @SerializedName("estimated_time") val estimatedTime: Long?,
    @Transient var statusCode: Int?,
    val taskid: String?,
    @SerializedName("mode_type") val modeType: String?,
    @SerializedName("not_watermark") val notWatermark: Boolean?
)
