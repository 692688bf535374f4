/*
 * Holds stream parameters in final fields; here SeekMapImpl reads depth as the byte size of a
 * segment and height as a divisor in its time arithmetic.
 */
package media.seek;

public final class StreamHeader {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int depth;
    public final int count;

    public StreamHeader(int format, int width, int height, int depth, int count, byte[] data) {
        super();
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.count = count;
        this.data = data;
    }
}
