/*
 * Counts the bytes read through the wrapped stream, and throws an IOException stating the expected
 * and actual counts when the end of stream comes before expectedLength bytes. Both read forms feed
 * countBytes; skip is inherited and its bytes are not counted.
 */
package util.lru;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.state3.MessageBuilder;

public final class ExpectedLengthStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public ExpectedLengthStream(InputStream in, long length) {
    super(in);
    this.expectedLength = length;
  }

  /**
   * Example: with expectedLength 100, reading 60 bytes and then hitting the end of stream gives a
   * difference of 40 and throws. Reading 100 or more bytes before the end passes without error.
   */
  public void countBytes(int byteCount) throws IOException {
    if (byteCount >= 0) {
      bytesRead += byteCount;
    } else {
      long difference = expectedLength - bytesRead;
      if (difference > 0) {
        throw new IOException(
            MessageBuilder.newBuilder(
                    expectedLength, "Failed to read all expected data, expected: ", ", but read: ")
                .append(bytesRead)
                .toString());
      }
    }
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and the bytes the source says are ready. For
    // example, 100 expected, 30 read and 5 ready gives 70.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int value = super.read();
    countBytes(value >= 0 ? 1 : -1);
    return value;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int value = super.read(buffer, byteOffset, byteCount);
    countBytes(value);
    return value;
  }
}
