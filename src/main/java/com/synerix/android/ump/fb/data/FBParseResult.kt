/*
 * Holds a parsed result of user info, media list, source and parser type, and derives a resultType
 * label from the media. Only assigning mediaList through its public setter recomputes resultType.
 * A list passed to the constructor leaves resultType as given, and setting null leaves it
 * unchanged. isValid reports whether any media is present.
 */
package com.synerix.android.ump.fb.data

import logging.AppLogger

data class FBParseResult(
    var userInfo: UserInfo? = null,
    private var _mediaList: List<MediaSet>? = null,
    var source: String? = null,
    var resultType: String? = null,
    var parserType: String? = null
) {
    var mediaList: List<MediaSet>?
        get() = _mediaList
        set(value) {
            _mediaList = value
            updateResultType()
        }

    private fun updateResultType() {
        _mediaList?.let { mediaList ->
            val filterMedia = mediaList.filter {
                it.type != MediaType.AUDIO && it.type != MediaType.OTHER
            }
            // Audio and OTHER items are dropped first. For example, one video plus one audio gives
            // single_video, two photos and a video give photo_and_video, and an empty filtered
            // list gives an empty string.
            resultType = when {
                filterMedia.size == 1 -> {
                    if (filterMedia.firstOrNull()?.type == MediaType.VIDEO) "single_video" else "single_photo"
                }

                filterMedia.size > 1 -> {
                    val hasPhoto = filterMedia.any { it.type == MediaType.PHOTO }
                    val hasVideo = filterMedia.any { it.type == MediaType.VIDEO }
                    when {
                        hasPhoto && hasVideo -> "photo_and_video"
                        hasVideo -> "multi_video"
                        else -> "multi_photo"
                    }
                }

                else -> ""
            }
        }
        AppLogger.analytics.info("QQQQQ:::")
        AppLogger.analytics.logLazy { "updateResultType ::: $resultType"}
    }

    fun isValid(): Boolean {
        val list = mediaList
        return list != null && list.isNotEmpty()
    }

    override fun toString(): String {
        return "FBParseResult(\nuserInfo:\n$userInfo, \nmediaList:\n$mediaList, \nsource=$source, parserType=$parserType)"
    }
}
