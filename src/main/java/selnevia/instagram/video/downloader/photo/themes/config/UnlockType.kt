/*
 * Names the ways a skin can be unlocked.
 */
package selnevia.instagram.video.downloader.photo.themes.config

enum class UnlockType {
    UNKNOWN,
    VIP,
    AD,
    SHARE,
    FREE;

    companion object {

        /**
         * Matching ignores case, so "Vip" gives VIP; any text matching no name gives UNKNOWN
         * rather than throwing.
         */
        fun parse(unlockType: String): UnlockType {
            return entries.firstOrNull {
                it.name.lowercase() == unlockType.lowercase()
            } ?: UNKNOWN
        }
    }
}
