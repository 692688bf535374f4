package content

internal data class ContentRequestStringModel(
    private val uriString: String,
    private val extras: Map<String, Any> = emptyMap(),
) : ContentRequest {
    /**
     * The uri is exactly the given string. Equality still compares both uriString and extras.
     */
    override val uri get() = uriString
}

/** A request for the content at a uri (a url, for example). */
interface ContentRequest : ParseInput

/** A request for the content at [uri]. */
fun ContentRequest(uri: String): ContentRequest = ContentRequestStringModel(uri)
