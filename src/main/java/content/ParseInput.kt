/*
 * uri and key default to each other, so overriding only one of them makes both return the same
 * text.
 */
package content

/**
 * The input that an exporter or fetcher works on. An input names itself either by its uri or by
 * a key; each defaults to the other, so an implementation gives at least one of them.
 */
interface ParseInput {
    val uri: String
        get() = key()

    fun key(): String = uri
}
