/*
 * Holds one parsed post as mutable fields that a parser fills in, covering video, images, music,
 * author and size. fillBasicInfoIfEmpty merges descriptive fields from another instance without
 * overwriting values already set. findFHDParseVideo weighs downloadVideoList against this post's
 * own width and height. getMediaDetail and isMediaValid summarise which media URLs are present and
 * usable.
 */
package com.synerix.android.ump.tiktok.model

import logging.AppLogger as Logger
class TikTokPostData {
    var mediaType: String? = null
    var isPrivate: Boolean = false
    var videoId: String? = null
    var waterMarkVideoUrl: String? = null
    var noWaterMarkerVideoUrl: String? = null
    var musicUrl: String? = null
    var musicName: String? = null
    var musicAuthor: String? = null
    var musicCover: String? = null
    var coverUrl: String? = null
    var authorUId: String? = null
    var identityId: String? = null
    var authorCoverUrl: String? = null
    var text: String? = null
    var authorNickName: String? = null
    /**
     * Defaults to "client"; the value "spider" lets isMediaValid accept URLs whose matching header
     * string is empty.
     */
    var parseSource: String? = "client"
    var spiderSource: String? = null
    var duration: Int? = 0
    var parseDuration: Int = 0
    var parseSize: Long = 0L
    var isWaterMedia: Boolean = false
    var images: List<String>? = null
    var websiteBodyStr: String? = null
    /**
     * findFHDParseVideo returns a variant only when its area is strictly larger than width *
     * height, so leaving both at 0 lets any variant with non-zero area qualify.
     */
    var width: Int = 0
    var height: Int = 0
    var videoHeader: String = ""
    var audioHeader: String = ""
    var diggCount: Long? = 0L
    var hashTagList: List<String>? = null
    var backupDownloadUrl: String? = null
    /**
     * When this is null or empty, findFHDParseVideo returns null.
     */
    var downloadVideoList: List<ParseVideo>? = null

    /**
     * Copies each descriptive field from tempData only where this instance holds null or an empty
     * string or list; media URLs and sizes are left alone. If tempData is null, fields that held
     * empty strings become null.
     */
    fun fillBasicInfoIfEmpty(tempData: TikTokPostData?) {
        if (identityId.isNullOrEmpty()) {
            identityId = tempData?.identityId
        }
        if (authorUId.isNullOrEmpty()) {
            authorUId = tempData?.authorUId
        }
        if (authorCoverUrl.isNullOrEmpty()) {
            authorCoverUrl = tempData?.authorCoverUrl
        }
        if (authorNickName.isNullOrEmpty()) {
            authorNickName = tempData?.authorNickName
        }
        if (coverUrl.isNullOrEmpty()) {
            coverUrl = tempData?.coverUrl
        }
        if (text.isNullOrEmpty()) {
            text = tempData?.text
        }
        if (hashTagList.isNullOrEmpty()) {
            hashTagList = tempData?.hashTagList
        }
        if (musicName.isNullOrEmpty()) {
            musicName = tempData?.musicName
        }
        if (musicAuthor.isNullOrEmpty()) {
            musicAuthor = tempData?.musicAuthor
        }
        if (musicCover.isNullOrEmpty()) {
            musicCover = tempData?.musicCover
        }
    }

    // Returns the largest video only when its area exceeds this post's own width * height.
    fun findFHDParseVideo(): ParseVideo? {
        val videoList = downloadVideoList
        return if (videoList.isNullOrEmpty()) {
            null
        } else {
            // The comparison is strict, so on equal area the earlier video is kept: 1080x1920
            // followed by 1920x1080 keeps the first.
            val maxVideo = videoList.reduce { acc, parseVideo ->
                if (acc.height * acc.width < parseVideo.height * parseVideo.width) parseVideo else acc
            }
            Logger.instance.debug { " find max video: $maxVideo" }
            // Example: a post of 720x1280 (area 921600) against a maximum of 1080x1920 (area
            // 2073600) returns the maximum; an equal area returns null.
            if (maxVideo.height * maxVideo.width > width * height) {
                maxVideo
            } else {
                return null
            }
        }
    }

    /**
     * Appends one letter per media kind in the order V, I, M. V is added once when either video
     * URL is non-empty, so a post with only a no-watermark URL plus images gives "VI".
     */
    fun getMediaDetail(): String {
        val whatContains = StringBuilder()
        if (waterMarkVideoUrl.isNullOrEmpty()) {
            if (!noWaterMarkerVideoUrl.isNullOrEmpty()) {
                whatContains.append("V")
            }
        } else {
            whatContains.append("V")
        }
        if (!images.isNullOrEmpty()) {
            whatContains.append("I")
        }
        if (!musicUrl.isNullOrEmpty()) {
            whatContains.append("M")
        }
        return whatContains.toString()
    }

    /**
     * Music is required: the result is true only when musicUrl is set and a no-watermark video URL
     * or an image list is also set. Video and images each also need a non-empty videoHeader, and
     * music a non-empty audioHeader, unless parseSource is "spider".
     */
    fun isMediaValid(): Boolean {
        val hasVideo = !noWaterMarkerVideoUrl.isNullOrEmpty()
                && (videoHeader.isNotEmpty() || parseSource == "spider")
        val hasImage = !images.isNullOrEmpty()
                && (videoHeader.isNotEmpty() || parseSource == "spider")
        val hasMusic = !musicUrl.isNullOrEmpty() &&
                (audioHeader.isNotEmpty() || parseSource == "spider")
        return hasMusic && (hasVideo || hasImage)
    }

    /**
     * Prints only identifiers, text and media URLs, leaving out author details, sizes, headers and
     * the variant list.
     */
    fun toSimpleString(): String =
        "TikTokPostData(\n" +
            "mediaType=$mediaType, \n" +
            "videoId=$videoId, \n" +
            "coverUrl=$coverUrl, \n" +
            "noWaterMarkerVideoUrl=$noWaterMarkerVideoUrl, \n" +
            "images=$images,\n" +
            "musicUrl=$musicUrl,  \n" +
            "identityId=$identityId, \n" +
            "text=$text, \n" +
            "authorUId=$authorUId)"

    override fun toString(): String {
        // Quotes the two header strings so that empty values remain visible.
        return "TikTokPostData(\n" +
            "mediaType=$mediaType, \n" +
            "isPrivate=$isPrivate, \n" +
            "videoId=$videoId, \n" +
            "waterMarkVideoUrl=$waterMarkVideoUrl, \n" +
            "noWaterMarkerVideoUrl=$noWaterMarkerVideoUrl, \n" +
            "musicUrl=$musicUrl, \n" +
            "musicName=$musicName, \n" +
            "musicAuthor=$musicAuthor, \n" +
            "musicCover=$musicCover, \n" +
            "coverUrl=$coverUrl, \n" +
            "authorUId=$authorUId, \n" +
            "identityId=$identityId, \n" +
            "authorCoverUrl=$authorCoverUrl, \n" +
            "text=$text, \n" +
            "authorNickName=$authorNickName, \n" +
            "parseSource=$parseSource, \n" +
            "spiderSource=$spiderSource, \n" +
            "duration=$duration, \n" +
            "parseDuration=$parseDuration, \n" +
            "parseSize=$parseSize, \n" +
            "isWaterMedia=$isWaterMedia, \n" +
            "images=$images, \n" +
            "websiteBodyStr=$websiteBodyStr, \n" +
            "width=$width, \n" +
            "height=$height, \n" +
            "videoHeader='$videoHeader', \n" +
            "audioHeader='$audioHeader', \n" +
            "diggCount=$diggCount, \n" +
            "hashTagList=$hashTagList, \n" +
            "backupDownloadUrl=$backupDownloadUrl, \n" +
            "downloadVideoList=$downloadVideoList\n" +
            ")"
    }
}
