/*
 * Copies a buffer's remaining shorts into a pooled buffer. It reuses the first free buffer that is
 * large enough, or allocates a new direct one in the source's byte order.
 */
package audio.buffer

import java.nio.ByteBuffer
import java.nio.ShortBuffer

class ShortBufferPool {
    val freeBuffers = ArrayList<ShortBuffer>()

    fun borrow(shortBuffer: ShortBuffer): ShortBuffer {
        val remaining = shortBuffer.remaining()
        val index = freeBuffers.indexOfFirst { it.capacity() >= remaining }
        val copy = if (index >= 0) freeBuffers.removeAt(index) else {
            // Two bytes per short, with at least 1024 bytes: 100 shorts need 200 bytes, so 1024
            // are allocated, which holds 512 shorts.
            val byteToAlloc = remaining * 2
            val minBufferSize = 1024
            val byteBuffer = ByteBuffer.allocateDirect(if (byteToAlloc < minBufferSize) minBufferSize else byteToAlloc)
                .order(shortBuffer.order())
            byteBuffer.asShortBuffer()
        }
        // put moves the source position to its limit. flip makes the copy readable from 0. Reused
        // buffers were already cleared by BufferRecycler.
        copy.put(shortBuffer).flip()
        return copy
    }
}
