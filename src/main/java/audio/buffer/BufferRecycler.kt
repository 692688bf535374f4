/*
 * Release callback that clears a buffer and returns it to its channel's pool of free buffers.
 */
package audio.buffer

import java.nio.ShortBuffer

class BufferRecycler(val channel: StretchChannel, val buffer: ShortBuffer) : () -> Unit {
    override fun invoke() {
        buffer.clear()
        channel.bufferPool.freeBuffers.add(buffer)
    }
}
