/*
 * item is a JVM field copied once at construction, while iconId and nameId read through; the class
 * is immutable, so all three always match their sources.
 */
package app.more

/**
 * One entry of a "more" menu: its id (what a tap reports), icon, title and width in dp. The menu
 * rows read the same values as item, iconId and nameId. A noClick entry gets its icon tinted.
 */
data class MoreAction(
    val id: Int,
    val iconRes: Int,
    val titleRes: Int,
    val widthDp: Int,
    val noClick: Boolean = false,
) {
    @JvmField
    val item: Int = id

    val iconId: Int
        get() = iconRes

    val nameId: Int
        get() = titleRes
}
