/*
 * Immutable record of one generation request's prompts, model types, service mode, placeholder
 * images and extra parameters; every field may be null.
 */
package com.android.now.aiservice.model

import java.util.HashMap

data class BaseArchive(
    val extraParams: HashMap<String, Any>?,
    val modelType: String?,
    val negativePrompt: String?,
    val prompt: String?,
    val serviceMode: String?,
    val startPlaceholderImages: List<String>?,
    val submodelType: String?
)
