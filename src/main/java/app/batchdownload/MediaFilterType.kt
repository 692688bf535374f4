package app.batchdownload

/** Media filter types. */
enum class MediaFilterType {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based value.
     */
    ALL,
    PHOTOS,
    VIDEOS
}
