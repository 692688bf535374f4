/*
 * Deletes aged files under a folder tree and records a named size metric through a Firebase
 * Performance trace. Both paths first read a lazily built value, which creates that value on the
 * first call.
 */
package app.report

import app.lanvinia.LazyInitializers
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementInitializers
import com.google.firebase.perf.FirebasePerformance
import java.io.File

object CacheCleaner {
    val initLazy = lazy(LazyInitializers(1))
    val traceLazy = lazy(EntitlementInitializers(2))

    fun String.traceFileSize(sizeMb: Long) {
        // Forces the lazily created tracker to be initialised
        traceLazy.value
        // The receiver string names the trace. stop sits in finally, so it still runs when
        // putMetric throws.
        val trace = FirebasePerformance.getInstance().newTrace(this)
        trace.start()
        try {
            trace.putMetric("size_mb", sizeMb)
        } finally {
            trace.stop()
        }
    }

    // Deletes every accepted file below the folder that is at least maxAgeMs old
    @JvmStatic
    fun deleteOldFiles(file: File, maxAgeMs: Long, filter: (File) -> Boolean) {
        val now = System.currentTimeMillis()
        traceLazy.value
        // walkBottomUp yields children before their folder, and only files are deleted, so folders
        // stay. With maxAgeMs of 3 days (259,200,000 ms), a file last changed 4 days ago is
        // deleted and one changed 2 days ago stays.
        for (child in file.walkBottomUp()) {
            if (child.isFile && filter(child)) {
                if (now - child.lastModified() >= maxAgeMs) {
                    child.delete()
                }
            }
        }
        traceLazy.value
    }
}
