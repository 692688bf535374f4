/*
 * Glide data rewinder for byte buffers. The nested factory wraps each buffer it is given. Each
 * rewind resets that buffer's position to zero and returns the same buffer object.
 */
package image.loader;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    @Override
    public final void cleanup() {
    }

    public ByteBufferFetcher(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        // Only the position moves and the limit stays. A buffer with limit 100 that was read to
        // 100 is read again from 0 to 100.
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static final class ByteBufferFetcherFactory implements DataRewinder.Factory {
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataRewinder build(Object obj) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            return new ByteBufferFetcher(byteBuffer);
        }
    }
}
