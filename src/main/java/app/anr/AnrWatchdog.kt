/*
 * Detects a stalled main thread by comparing two self-reposting runnables. tickRunnable stamps
 * lastTickTime every second on tickHandler. checkRunnable runs every second on checkHandler and
 * measures how long ago that stamp was made. A gap over 3 s starts an ANR episode on the current
 * AnrMonitor; otherwise any running episode is ended as recovered. stop cancels both loops, quits
 * workerThread and releases the wake lock. InstanceHolder lazily creates one shared instance.
 */
package app.anr

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import logging.AppLogger

class AnrWatchdog {
    val wakeLock: WakeLockHelper = WakeLockHelper()
    var monitor: AnrMonitor? = null
    var mainThread: Thread? = null
    var lastTickTime: Long = 0
    var checkHandler: Handler? = null
    var tickHandler: Handler? = null
    var workerThread: HandlerThread? = null

    @Volatile
    var running = false

    @Synchronized
    fun stop() {
        AppLogger.logger.post { "AnrWatchdog stop" }
        wakeLock.setHeld(false)
        checkHandler?.removeCallbacksAndMessages(null)
        tickHandler?.removeCallbacksAndMessages(null)
        workerThread?.quitSafely()
        running = false
    }

    val checkRunnable: Runnable = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            val diff = now - lastTickTime
            // For example, lastTickTime 10000 and now 13500 gives diff 3500, which starts an
            // episode. Exactly 3000 does not.
            if (diff > 3 * 1000) {
                val current = monitor
                if (current != null) {
                    // The tick is overdue: start a new ANR log unless one is already running
                    synchronized(current) {
                        // Once a report has been sent, the monitor never starts another log.
                        if (!current.anrActive && !current.anrReported) {
                            current.lastHeartbeat = SystemClock.elapsedRealtime()
                            current.anrActive = true
                            if (current.checkThread == null) {
                                current.checkThread = HandlerThread("Monitor_Main_Thread").also { it.start() }
                                val looper = current.checkThread?.looper
                                current.checkHandler = Handler(looper!!)
                            }
                            if (current.logFile == null) {
                                current.logFile = AnrLogFile(current.filePath)
                                AppLogger.logger.post { "ANR log file: " + current.filePath }
                            }
                            AppLogger.logger.post { "main thread blocked, start ANR log" }
                            current.executor.execute(LogWriteTask(0, current, " >>>>>> start new ANR log <<<<<< "))
                            // Order matters: the handler thread and log file must exist before
                            // device info and tick tasks try to write.
                            current.writeDeviceInfo()
                            current.checkHandler?.postDelayed(current.tickTask, current.tickIntervalMs)
                        }
                    }
                }
            } else {
                // Ticks are arriving again, so any active log ends with isRecovery true. If no log
                // is active, finishLog only clears the flag.
                monitor?.finishLog(true)
            }
            // Reschedules itself whether or not an episode started.
            checkHandler!!.postDelayed(this, 1000)
        }
    }
    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            lastTickTime = SystemClock.elapsedRealtime()
            tickHandler!!.postDelayed(this, 1000)
        }
    }

    object InstanceHolder {
        @JvmField var instance: AnrWatchdog? = null

        fun getInstance(): AnrWatchdog? {
            if (instance == null) {
                // Double-checked: the lock is taken only while no instance exists.
                synchronized(this) {
                    if (instance == null) {
                        instance = AnrWatchdog()
                    }
                    Unit
                }
            }
            return instance
        }
    }
}
