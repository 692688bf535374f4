/*
 * Distinguishes a single image, a multi-image set, and a video.
 */
package app.batchdownload

/** 媒体类型 */
enum class MediaType2 {
    SINGLE_IMAGE,
    MULTIPLE_IMAGE,
    VIDEO
}
