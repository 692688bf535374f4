/*
 * Forwards each InputStream call to delegate. The reading calls (all three read forms and skip)
 * also store any IOException in pendingException before rethrowing it, so the failure can be
 * inspected later. available, close, mark and reset are plain pass-throughs. No constructor sets
 * delegate, so it must be assigned before any call.
 */
package util.lru;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import stream.DelegateStream;

public final class ExceptionRecordingStream extends InputStream {
  /**
   * Shared deque, created empty with an initial capacity of 0.
   */
  public static final ArrayDeque<ExceptionRecordingStream> pool;

  static {
    char[] charTable = MainThread.charTable;
    pool = new ArrayDeque<>(0);
  }

  public DelegateStream delegate;
  /**
   * Holds the most recent read or skip failure. Nothing here clears it, so it stays set until a
   * caller resets it.
   */
  public IOException pendingException;

  @Override
  public int available() throws IOException {
    return delegate.available();
  }

  @Override
  public void close() throws IOException {
    delegate.close();
  }

  @Override
  public void mark(int readLimit) {
    delegate.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return delegate.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return delegate.read();
    } catch (IOException e) {
      pendingException = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return delegate.read(buffer);
    } catch (IOException e) {
      pendingException = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return delegate.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      pendingException = e;
      throw e;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    delegate.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return delegate.skip(byteCount);
    } catch (IOException e) {
      pendingException = e;
      throw e;
    }
  }
}
