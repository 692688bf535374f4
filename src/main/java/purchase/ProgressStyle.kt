/*
 * Maps style names to entries case-insensitively; null or unknown names fall back to HORIZONTAL,
 * e.g. "Radial" gives RADIAL.
 */
package purchase

enum class ProgressStyle(
    val value: String,
) {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
    RADIAL("radial"),
    ;

    companion object {
        fun fromString(style: String?): ProgressStyle {
            if (style == null) {
                return HORIZONTAL
            }
            return entries.find { it.value.lowercase() == style.lowercase() } ?: HORIZONTAL
        }
    }
}
