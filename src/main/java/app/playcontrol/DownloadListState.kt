/*
 * A cold Flow of the time label: each collection maps the progress StateFlow to a fresh label,
 * read from the source's player at that moment.
 */
package app.playcontrol

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * The time label of a [PlayStateSource]'s player, "position / duration" as m:ss, made again each
 * time [progress] changes; empty while there is no player.
 */
class DownloadListState(
    private val progress: StateFlow<Float>,
    private val source: PlayStateSource,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // The progress value itself is ignored and only triggers a new read, so the label
        // refreshes only when progress changes.
        progress.map { label() }.collect(collector)
    }

    private fun label(): String {
        val player = source.player ?: return ""
        return format(player.currentPosition) + " / " + format(player.duration.coerceAtLeast(0L))
    }

    private fun format(ms: Long): String {
        // Minutes are not wrapped into hours: 125 000 ms gives "2:05" and 3 725 000 ms gives
        // "62:05".
        val seconds = ms / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
