/*
 * Holds the fields of an enhance request that Gson writes as JSON, using the snake_case keys named
 * in the annotations.
 */
package com.synerix.android.aigc.photoenhance.request

import com.google.gson.annotations.SerializedName

/**
 * Only imageUrl can be reassigned; upscale has no annotation, so its key is upscale.
 */
data class EnhanceRequestData(
    @SerializedName("app_name")
    val appName: String,
    val upscale: Int = 2,
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("codeformer_fidelity")
    val codeformerFidelity: Int = 1,
    @SerializedName("image_format")
    val imageFormat: String = "jpeg",
    @SerializedName("image_quality")
    val imageQuality: Int = 100,
)
