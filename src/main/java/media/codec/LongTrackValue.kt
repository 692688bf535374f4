package media.codec

import app.media2.MediaType2
import media.tracks.TrackValue

internal class LongTrackValue(private val tracks: TrackSet) : TrackValue<Long> {

    override fun contains(key: MediaType2): Boolean = true

    /**
     * Every type reports as present, but types not listed in config.newTrack always read 0.
     */
    override fun get(key: MediaType2): Long = tracks.run {
        if (config.newTrack.contains(key)) {
            // Sum the positions of every source up to and including the current one.
            val currentIndex = trackIndex[key]
            sources[key].filterIndexed { index, _ -> index <= currentIndex }.sumOf { it.positionUs }
        } else {
            0L
        }
    }
}
