package ins.browser

import android.os.SystemClock

/** Milliseconds since startTime (an elapsedRealtime reading). */
internal fun elapsedMs(startTime: Long): Long = SystemClock.elapsedRealtime() - startTime
