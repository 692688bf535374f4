/*
 * Groups video settings: quality limits, duration, and start and end frames and placeholder
 * images.
 */
package com.android.now.aiservice.model

/**
 * Every property is nullable, so any may be absent.
 */
data class VideoArchive(
    val quality: Int?,
    val duration: Int?,
    val maxQuality: Int?,
    val startPlaceholderImage: String?,
    val startFrame: String?,
    val endPlaceholderImage: String?,
    val startPlaceholderImages: List<String>?,
    val endFrame: String?,
)
