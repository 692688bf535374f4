package app.media

/**
 * Equality and hash use only representation, so equal strings match as map keys and set members.
 */
class MediaType2(val representation: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaType2) return false
        return representation == other.representation
    }

    override fun hashCode(): Int {
        return representation.hashCode()
    }

    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }

    /** The part before the slash: "video" for "video/mp4". */
    fun type(): String = representation.substringBefore('/')

    /** The part after the slash: "mp4" for "video/mp4". */
    fun subtype(): String = representation.substringAfter('/', "")

    /**
     * Whether this type lies within [other], where "*" stands for any part: "video/mp4" has
     * VIDEO (type video, any subtype), and everything has ANY.
     */
    fun has(other: MediaType2): Boolean =
        (other.type() == "*" || other.type() == type()) &&
            (other.subtype() == "*" || other.subtype() == subtype())

    companion object {
        val ANY = MediaType2("*/*")
        val TEXT_PLAIN = MediaType2("text/*")
        val VIDEO = MediaType2("video/*")
        val PHOTO = MediaType2("image/*")
        val AUDIO = MediaType2("audio/*")
    }
}
