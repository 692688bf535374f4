/*
 * Picker album with a name, its media items and a mutable isSelected flag.
 */
package picker

class AlbumWithItems(
    val albumName: String,
    val items: List<PickerMediaItem>,
) {
    var isSelected: Boolean = false
    /**
     * Equality covers name, items and isSelected, so two albums differing only in selection are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlbumWithItems
        if (albumName != other.albumName) return false
        if (items != other.items) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields with a factor of 31, matching equals.
        var result = albumName.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlbumWithItems(albumName=$albumName, items=$items, isSelected=$isSelected)"
    }
}
