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

    companion object {
        val ANY = MediaType2("*/*")
        val TEXT_PLAIN = MediaType2("text/*")
    }
}
