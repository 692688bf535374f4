/*
 * Caps reading after mark. mark sets remaining to the mark limit, read and skip are trimmed to it
 * and report the end of stream once it reaches zero, and reset lifts the cap. A remaining value of
 * Integer.MIN_VALUE means no cap, which is the state before the first mark.
 */
package util.lru;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitInputStream extends FilterInputStream {
  public int remaining = Integer.MIN_VALUE;

  public LimitInputStream(ExceptionRecordingStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    if (remaining == Integer.MIN_VALUE) {
      return super.available();
    } else {
      return Math.min(remaining, super.available());
    }
  }

  /**
   * Example: with remaining 10, a request of 4 allows 4, a request of 25 allows 10, and remaining
   * 0 yields -1.
   */
  public long getAllowedCount(long byteCount) {
    if (remaining == 0) {
      return -1; // We're done reading up to the max, so return -1 as if we've reached EOF.
    } else if (remaining == Integer.MIN_VALUE || byteCount <= remaining) {
      return byteCount; // Either there's no limit or we haven't reached the max yet.
    } else {
      return remaining; // We're going to read the rest of the max in this request.
    }
  }

  public void consume(long bytesRead) {
    // A result of -1 means the end of stream and consumes nothing.
    if (remaining != Integer.MIN_VALUE && bytesRead != -1) {
      remaining = (int) (remaining - bytesRead);
    }
  }

  @Override
  public synchronized void mark(int byteLimit) {
    in.mark(byteLimit);
    remaining = byteLimit;
  }

  @Override
  public int read() throws IOException {
    long allowedCount = getAllowedCount(1);
    if (allowedCount == -1) {
      return -1;
    }

    int result = in.read();
    consume(1);
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    in.reset();
    remaining = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long allowedCount = getAllowedCount(byteCount);
    if (allowedCount == -1) {
      // skip returns a count of bytes, so a reached cap is reported as 0 rather than -1.
      return 0;
    }

    long result = in.skip(allowedCount);
    consume(result);
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    long allowedCount = getAllowedCount(byteCount);
    if (allowedCount == -1) {
      return -1;
    }

    // The cast keeps its value because allowedCount never exceeds byteCount.
    int result = in.read(buffer, byteOffset, (int) allowedCount);
    consume(result);
    return result;
  }
}
