/*
 * Reports each track's progress as its current position divided by its total length, both read
 * from the shared TrackSet.
 */
package media.codec

import app.media2.MediaType2
import media.tracks.TrackValue

internal class DoubleTrackValue(private val tracks: TrackSet) : TrackValue<Double> {

    override fun contains(key: MediaType2): Boolean = true

    override fun get(key: MediaType2): Double = tracks.run {
        val currentValue = trackPositionUs.get(key)
        val totalValue = trackLengthUs.get(key)
        // A zero length gives 0.0 rather than dividing; for example, a position of 500 over a
        // length of 2000 gives 0.25.
        if (totalValue == 0L) 0.0 else currentValue.toDouble() / totalValue
    }
}
