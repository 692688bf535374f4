/*
 * A Runnable that does one write for an AnrLogFile, sharing that file's writer field with the
 * tasks before and after it. Each run checks the size, rolls the file over if needed, reuses or
 * opens the writer, and writes the time, the text and a newline.
 */
package f7

import app.anr.AnrLogFile
import java.io.File
import java.io.FileWriter
import java.util.Date

/**
 * Appends one timestamped entry to an ANR log file; it runs on the file's own write executor, so
 * entries keep their order. Once the file passes about 400 KB it is moved to the backup path and a
 * new file is started. (Kind 1 is the only kind the app creates.)
 */
class FileWriteTask(private val kind: Int, private val file: AnrLogFile, private val text: String) : Runnable {
    override fun run() {
        try {
            val current = File(file.savePath)
            // The size is checked before each write, so a file can pass the limit by one entry; a
            // file that does not exist yet has length 0.
            if (current.length() > MAX_FILE_SIZE) {
                // The shared writer is closed and cleared so the next step opens a fresh one on
                // the new file.
                file.writer?.close()
                file.writer = null
                val backup = File(file.backupPath)
                // Only one backup is ever kept: the old one is deleted before the current file
                // takes its name.
                backup.delete()
                current.renameTo(backup)
            }
            // Opened in append mode and stored on the file object, so later tasks reuse the same
            // writer.
            val writer = file.writer ?: FileWriter(current, true).also { file.writer = it }
            writer.write(file.timeFormat.format(Date()))
            writer.write(text)
            writer.write("\n")
            // Flushed after every entry, so each entry reaches the file without waiting for a
            // close.
            writer.flush()
        } catch (e: Exception) {
            // A failure is only printed; that entry is lost, and the next task tries again.
            e.printStackTrace()
        }
    }

    private companion object {
        /**
         * 419430 bytes is 0.4 × 1048576, with the fraction dropped.
         */
        const val MAX_FILE_SIZE = 419430L
    }
}
