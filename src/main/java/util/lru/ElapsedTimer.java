package util.lru;

import android.os.SystemClock;

/**
 * Uses elapsedRealtimeNanos to report milliseconds elapsed since a given start time.
 */
public final class ElapsedTimer {
  public static final int ZERO = 0;
  /**
   * 10^-6. For example, 2,500,000 ns gives 2.5 ms.
   */
  public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

  /**
   * Returns the milliseconds relative to supplied nanoseconds arg.
   *
   * @param nanos The number of nanoseconds from which to compute the elapsed milliseconds
   */
  public static double elapsedMillis(long nanos) {
    // nanos must also come from elapsedRealtimeNanos, a clock that keeps counting during deep
    // sleep.
    return (SystemClock.elapsedRealtimeNanos() - nanos) * NANOS_TO_MILLIS;
  }
}
