package app.instagram.pattern

/** Whether this link is an Instagram reel; false for null. */
fun String?.isReelUrl(): Boolean = InstagramLinkParser.isReelUrl(this)

/** Whether this link is an Instagram story; false for null. */
fun String?.isStoryUrl(): Boolean = InstagramLinkParser.isStoryUrl(this)
