/*
 * Describes one template's configuration, with optional free, normal and video archives.
 */
package com.android.now.aiservice.model

/**
 * The non-nullable properties, such as id, platform and uniqueId, must always be supplied.
 */
data class TemplateDetailData(
    val detectFace: Boolean?,
    val freeArchive: BaseArchive?,
    val id: Int,
    val isVip: Boolean,
    val normalArchive: BaseArchive?,
    val photoCount: Int?,
    val platform: String,
    val pollMaxTimeout: Int?,
    val supportsRemix: Boolean,
    val templateType: String,
    val uniqueId: String,
    val videoArchive: VideoArchive?,
)
