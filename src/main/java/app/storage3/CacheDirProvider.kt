/*
 * Each call builds the same path under cacheDir and runs mkdirs, which leaves an existing folder
 * as it is, so the provider can be called before every scan.
 */
package app.storage3

import android.content.Context
import java.io.File

/**
 * The folder of the storage scan: its report files and scan_time.txt, whose modification time
 * marks the last completed scan. The scanner empties it before each scan, so it is a folder of its
 * own under the app's cache, made when asked for.
 */
internal class CacheDirProvider(private val context: Context) : () -> File {
    override fun invoke(): File = File(context.cacheDir, "disk_analyzer").also { it.mkdirs() }
}
