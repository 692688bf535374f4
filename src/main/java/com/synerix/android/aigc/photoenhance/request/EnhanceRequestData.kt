package com.synerix.android.aigc.photoenhance.request

import zt.b_2

/**
 * Only imageUrl is mutable; the other fields are fixed, and most have defaults.
 */
data class EnhanceRequestData(
    @b_2("app_name")
    val appName: String,
    val upscale: Int = 2,
    @b_2("image_url")
    var imageUrl: String,
    @b_2("codeformer_fidelity")
    val codeformerFidelity: Int = 1,
    @b_2("image_format")
    val imageFormat: String = "jpeg",
    @b_2("image_quality")
    val imageQuality: Int = 100,
)
