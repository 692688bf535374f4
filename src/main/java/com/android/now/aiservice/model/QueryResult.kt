package com.android.now.aiservice.model

import zt.b_2

/**
 * Only the three URL lists are nullable. texts, message and status are declared non-null.
 */
data class QueryResult(
    val code: Int,
    @b_2("status_code")
    val statusCode: Int,
    val message: String,
    val status: String,
    val texts: List<String>,
    @b_2("image_urls")
    val imageUrls: List<String>?,
    @b_2("video_urls")
    val videoUrls: List<String>?,
    @b_2("audio_urls")
    val audioUrls: List<String>?
)
