/*
 * A DecoderInputBuffer with one extra public field, wrappedBufferUs; the constructor forwards mode
 * unchanged.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SampleInputBuffer extends DecoderInputBuffer {
    public long wrappedBufferUs;

    public SampleInputBuffer(int mode) {
        super(mode);
    }
}
