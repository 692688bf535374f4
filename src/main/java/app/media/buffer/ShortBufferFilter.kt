/*
 * Contract for mapping an index and copying data between two ShortBuffers.
 */
package app.media.buffer

import java.nio.ShortBuffer

interface ShortBufferFilter {

    fun mapIndex(index: Int): Int

    /**
     * 拷贝 buffer 中的数据
     */
    fun copyBuffers(inBuffer: ShortBuffer, outBuffer: ShortBuffer)
}
