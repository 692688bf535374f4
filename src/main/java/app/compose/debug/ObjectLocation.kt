/*
 * Immutable pair of a group number and optional data offset, compared by value.
 */
package app.compose.debug

internal data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
