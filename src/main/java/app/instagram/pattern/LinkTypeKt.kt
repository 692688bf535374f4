/*
 * Gives a link type's lowercase name, used as pattern-cache key.
 */
package app.instagram.pattern

internal fun LinkType.toLowerName() = name.lowercase()
