/*
 * A buffer of samples with a timestamp, a stretch factor and a release callback; EMPTY has no
 * samples.
 */
package audio.buffer

import java.nio.ShortBuffer

data class Chunk(
    val buffer: ShortBuffer, val timeUs: Long, val timeStretch: Double, val release: () -> Unit
) {
    companion object {
        val EMPTY = Chunk(ShortBuffer.allocate(0), 0, 0.0) {}
    }
}
