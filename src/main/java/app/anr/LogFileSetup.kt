package app.anr

import java.io.File

/** Makes sure the folder of a log file exists before the file is written. */
object LogFileSetup {
    fun prepare(path: String) {
        // A bare file name has no parent, so nothing is made; a folder that already exists is left
        // as it is.
        File(path).parentFile?.mkdirs()
    }
}
