/*
 * Seek map that splits the bytes after firstFramePosition into equal segments of header.depth
 * bytes and maps between segment index, byte position and time. The constructor derives the
 * segment count and the duration once. getSeekPoints turns a target time into an index with
 * integer arithmetic, bounds it through a1_2.j, and converts it back with segmentTimeUs.
 */
package media.seek;

import androidx.media3.common.util.a1_2;

import java.math.RoundingMode;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SeekMapImpl implements SeekMap {
    public final StreamHeader header;
    public final int unitUs;
    public final long firstFramePosition;
    public final long segmentCount;
    public final long durationUs;

    public SeekMapImpl(StreamHeader header, int unitUs, long firstFrame, long endPosition) {
        this.header = header;
        this.unitUs = unitUs;
        this.firstFramePosition = firstFrame;
        // Integer division drops a trailing partial segment; for example, endPosition 10500,
        // firstFrame 500 and depth 1000 give 10 segments. A depth of zero throws
        // ArithmeticException.
        this.segmentCount = (endPosition - firstFrame) / header.depth;
        this.durationUs = this.segmentTimeUs(this.segmentCount);
    }

    /**
     * segment times unitUs, and the values 1000000 and header.height, go to a1_2.d0 with
     * RoundingMode.DOWN; this method also supplies the duration and every seek point's time.
     */
    public final long segmentTimeUs(long segment) {
        long scaled = segment * ((long)this.unitUs);
        long rate = ((long)this.header.height);
        return a1_2.d0(scaled, 1000000L, rate, RoundingMode.DOWN);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long height = this.header.height;
        long microsPerSecond = 1000000L;
        // Integer division truncates; for example, timeUs 300000, height 44100 and unitUs 1152
        // give 13230000000 / 1152000000 = 11.
        long segmentIndex = timeUs * height / (((long)this.unitUs) * microsPerSecond);
        long minIndex = 0L;
        // The bounds given are 0 and segmentCount - 1.
        segmentIndex = a1_2.j(segmentIndex, minIndex, this.segmentCount - 1L);

        // The byte position is the first frame plus whole segments; for example, index 11 with
        // depth 1000 and first frame 500 gives 11500.
        long position = this.firstFramePosition + segmentIndex * ((long)this.header.depth);
        long firstTime = this.segmentTimeUs(segmentIndex);
        SeekPoint firstPoint = new SeekPoint(firstTime, position);

        // Offer the following segment too when the target lies past the start of the found one.
        if(firstTime < timeUs && segmentIndex != this.segmentCount - 1L) {
            long secondIndex = segmentIndex + 1L;
            long position2 = this.firstFramePosition + secondIndex * ((long)this.header.depth);
            long secondTime = this.segmentTimeUs(secondIndex);
            SeekPoint secondPoint = new SeekPoint(secondTime, position2);
            return new SeekMap.SeekPoints(firstPoint, secondPoint);
        }
        // When the target is at or before the segment start, or the segment is the last, both seek
        // points are the same.
        return new SeekMap.SeekPoints(firstPoint, firstPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
