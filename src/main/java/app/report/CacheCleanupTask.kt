/*
 * When invoked, clears five app storage areas in turn. Files older than a set age are deleted from
 * the internal al folder (3 days), the WebView HTTP cache (7 days), two Download subfolders and an
 * anythink template folder (30 days). Two extract folders in the external cache are removed whole,
 * whatever their age.
 */
package app.report

import app.callbacks2.FileFilterLambda
import com.android.now.appcontext.AppContextHolder
import config.FileFilterGroup
import java.io.File
import kotlin.time.Duration.Companion.days

class CacheCleanupTask : () -> Unit {
    override fun invoke() {
        // Each area runs in its own runCatching, so an exception in one is dropped and the later
        // areas still run.
        runCatching {
            val file = File(AppContextHolder.app.filesDir, "al")
            val maxAgeMs = 3.days.inWholeMilliseconds
            CacheCleaner.deleteOldFiles(file, maxAgeMs, AlCacheFilter())
        }
        runCatching {
            val file = File(AppContextHolder.app.cacheDir, "WebView/Default/HTTP Cache")
            val maxAgeMs = 7.days.inWholeMilliseconds
            CacheCleaner.deleteOldFiles(file, maxAgeMs) { FileFilterLambda(1)(it) as Boolean }
        }
        runCatching {
            val externalCacheDir = AppContextHolder.app.externalCacheDir
            if (externalCacheDir != null) {
                // These folders are deleted with everything in them, with no age or filter check.
                for (name in listOf("ins3_extract_wk", "ins_extract_wk")) {
                    val file = File(externalCacheDir, name)
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                }
            }
        }
        runCatching {
            val file = File(AppContextHolder.app.getExternalFilesDir("Download"), "temp")
            val file2 = File(AppContextHolder.app.getExternalFilesDir("Download"), "tempAudio")
            val maxAgeMs = 30.days.inWholeMilliseconds
            CacheCleaner.deleteOldFiles(file, maxAgeMs, DownloadTempFilter())
            CacheCleaner.deleteOldFiles(file2, maxAgeMs, FileFilterGroup(1))
        }
        runCatching {
            val file = File(AppContextHolder.app.getExternalFilesDir("anythink_template"), "res/.anythink700/anythink_template/res")
            val maxAgeMs = 30.days.inWholeMilliseconds
            CacheCleaner.deleteOldFiles(file, maxAgeMs, AnythinkTemplateFilter())
        }
    }
}
