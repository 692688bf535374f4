/*
 * Holds a site name and gives it a readable toString. The holder's factory builds a new instance
 * with the default site on each call.
 */
package app.facebook.media

/** A third-party site that the Facebook spider parse can take a link to (by name, e.g. publer.io). */
class MediaSource(val site: String = "") {
    override fun toString(): String = "MediaSource($site)"
}

/** Makes the media source entries of the spider parse. */
object MediaSourceHolder {
    val instance: () -> MediaSource = { MediaSource() }
}
