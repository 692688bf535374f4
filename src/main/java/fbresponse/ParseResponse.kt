/*
 * An immutable holder for one parse result; T is covariant, so a ParseResponse of a subtype can be
 * used as one of its supertype.
 */
package fbresponse

/**
 * The answer of one Facebook parse attempt: the link, a code (2000 success), a message, the data
 * read, and extra text for the failure report.
 */
class ParseResponse<out T>(
    val url: String,
    val code: Int,
    val message: String,
    val data: T?,
    val extra: String? = "",
) {
    /**
     * Lists every field, with data printed through its own toString.
     */
    override fun toString(): String = "ParseResponse(url=$url, code=$code, message=$message, data=$data, extra=$extra)"
}
