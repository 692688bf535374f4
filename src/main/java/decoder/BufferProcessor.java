/*
 * process takes the sample's buffer e, failing on null through getClass, and passes to a_2.a
 * whether that buffer is at position 0 and array-backed at offset 0. Only then does it hand the
 * buffer to the subclass's processBuffer for the result.
 */
package decoder;

import androidx.media3.common.e0_2;
import androidx.media3.common.util.a_2;

import java.nio.ByteBuffer;

public abstract class BufferProcessor {
    public abstract e0_2 processBuffer(SampleInputBuffer sampleInputBuffer, ByteBuffer byteBuffer);

    public final e0_2 process(SampleInputBuffer sampleInputBuffer) {
        ByteBuffer byteBuffer = sampleInputBuffer.e;
        byteBuffer.getClass();
        a_2.a(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return processBuffer(sampleInputBuffer, byteBuffer);
    }
}
