/*
 * Per-job metadata bundling free-model parameters, template data, service mode, reward and
 * watermark flags, and queue timing figures.
 */
package com.android.now.aiservice.model

import generation.GenerationMode

/**
 * freeParams and the timing, queue, audio and watermark fields are var so they can change after
 * construction; serviceMode defaults to GenerationMode.Default's value.
 */
data class ExifInfo(
    var freeParams: FreeModelParams? = null,
    val archiveDirPath: String? = null,

    val aiMaterial: String? = null,
    val templateDetailData: TemplateDetailData? = null,
    val serviceMode: String? = GenerationMode.Default.value,
    val isRewardEarned: Boolean = false,

    var jobStartTime: Long? = 0L,
    var estimatedJobsInQueue: Int? = 0,
    var addAudio: Int? = 0,
    var noWatermark: Boolean = false,
    val functionType: String = "",
)
