/*
 * Pairs a stretcher with its queue of pending chunks and its buffer pool.
 */
package audio.buffer

import audio.stretch.AudioStretcher

class StretchChannel(val stretcher: AudioStretcher) {
    val chunkQueue = ArrayDeque<Chunk>()
    val bufferPool = ShortBufferPool()
}
