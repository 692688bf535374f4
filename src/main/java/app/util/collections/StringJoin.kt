/*
 * Joins a list into one string, with a separator and an optional per-element transform, and
 * provides helpers that throw NoSuchElementException or UnsupportedOperationException with a given
 * message.
 */
package app.util.collections

internal fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    transform: ((T) -> CharSequence)? = null,
): String {
    val builder = StringBuilder()
    forEachIndexed { index, element ->
        if (index > 0) builder.append(separator)
        if (transform != null) {
            builder.append(transform(element))
        } else if (element == null || element is CharSequence) {
            builder.append(element)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }
    return builder.toString()
}

internal fun failNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

internal fun failUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
