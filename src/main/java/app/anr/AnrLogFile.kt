/*
 * Holds one ANR log target: its save path, a backup path made by appending ".1", a timestamp
 * format, and a single-thread executor that runs writes one at a time. Construction runs
 * LogFileSetup.prepare on the save path.
 */
package app.anr

import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnrLogFile(
    val savePath: String
) {
    var writer: FileWriter? = null

    val writeExecutor: ExecutorService =
        Executors.newSingleThreadExecutor()
    val backupPath: String = savePath + ".1"
    val timeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA)

    init {
        LogFileSetup.prepare(savePath)
    }
}
