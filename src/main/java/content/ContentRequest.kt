package content

internal data class ContentRequestStringModel(
    private val uriString: String,
    private val extras: Map<String, Any> = emptyMap(),
) : ParseInput {
    /**
     * The uri is exactly the given string. Equality still compares both uriString and extras.
     */
    override val uri get() = uriString
}
