/*
 * Keeps one reusable direct short buffer per channel key and replaces it only when it is too
 * small.
 */
package audio.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

class ShortBufferCache {
    val buffersByKey = LinkedHashMap<String?, ShortBuffer?>()

    fun getOrCreate(neededSize: Int, channelKey: String?): ShortBuffer {
        var shortBuffer = buffersByKey.get(channelKey)
        // A new buffer gets two bytes per short. A larger existing buffer is kept: capacity 4096
        // with neededSize 1000 ends with position 0 and limit 1000.
        if (shortBuffer == null || shortBuffer.capacity() < neededSize) {
            shortBuffer = ByteBuffer.allocateDirect(neededSize * 2).order(ByteOrder.nativeOrder()).asShortBuffer()
        }
        shortBuffer!!.clear()
        shortBuffer.limit(neededSize)
        buffersByKey.put(channelKey, shortBuffer)
        return shortBuffer
    }
}
