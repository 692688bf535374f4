/*
 * Holds one trial snapshot, counted as in trial only when granted with time left.
 */
package selnevia.instagram.video.downloader.photo.welfare.hvla

data class HvlaFloatingTrialState(
    val granted: Boolean = false,
    val startTimeMs: Long = 0L,
    val endTimeMs: Long = 0L,
    val remainMs: Long = 0L
) {
    val isInTrial: Boolean get() = granted && remainMs > 0L

    companion object
}
