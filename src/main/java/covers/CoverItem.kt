package covers

/**
 * The cover shown while a video is exported; [aspectRatio] is its width divided by its height.
 */
data class CoverItem(val aspectRatio: Float)
