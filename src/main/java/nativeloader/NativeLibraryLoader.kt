/*
 * Loads a native library by name in two tries: first System.loadLibrary, then, on
 * UnsatisfiedLinkError, System.load of the mapped file name under nativeLibraryDir. Each step is
 * logged through the companion's log, which formats with Locale.US.
 */
package nativeloader

import android.content.Context
import logging.AppLogger
import java.io.File

/**
 * Loads a native library of the app: from the system path first, then from the app's own native
 * library folder. A library found in neither place ends in a RuntimeException.
 */
class NativeLibraryLoader {

    fun loadLibrary(context: Context, library: String) {
        try {
            System.loadLibrary(library)
            log("%s was loaded normally!", library)
            return
        } catch (e: UnsatisfiedLinkError) {
            log("Loading the library normally failed: %s", e.message)
        }
        // mapLibraryName adds the platform's prefix and suffix, so "foo" becomes libfoo.so on
        // Android.
        val file = File(context.applicationInfo.nativeLibraryDir ?: "", System.mapLibraryName(library))
        try {
            System.load(file.absolutePath)
            log("%s was loaded from %s", library, file.absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            // Only the second failure escapes. The first error's message is logged but is not kept
            // as the cause.
            throw RuntimeException("Could not find '$library'", e)
        }
    }

    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            AppLogger.tag("NativeLibraryLoader")
            AppLogger.log { String.format(java.util.Locale.US, format, *args) }
        }
    }
}
