/*
 * Job query result read with Gson; @SerializedName maps the snake_case JSON keys onto the
 * camelCase fields.
 */
package com.android.now.aiservice.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three URL lists are declared nullable, but Gson can still leave the other fields null
 * when their keys are absent.
 */
data class QueryResult(
    val code: Int,
    @SerializedName("status_code")
    val statusCode: Int,
    val message: String,
    val status: String,
    val texts: List<String>,
    @SerializedName("image_urls")
    val imageUrls: List<String>?,
    @SerializedName("video_urls")
    val videoUrls: List<String>?,
    @SerializedName("audio_urls")
    val audioUrls: List<String>?
)
