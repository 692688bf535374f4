/*
 * Walks both cache folders with sizeOf and formats the byte total as text.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Locale

/**
 * Sums the app's cache folders (internal and external) and gives the size in MB with one decimal,
 * e.g. "12.5"; run on the IO dispatcher.
 */
class CalculateCacheSizeSuspendLambda(private val context: Context) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // externalCacheDir is null when external storage is unavailable; sizeOf counts that as 0.
        val bytes = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)
        // Locale.US keeps a dot as the decimal mark, e.g. 13,107,200 / 1,048,576 = 12.5 gives
        // "12.5".
        return String.format(Locale.US, "%.1f", bytes / (1024.0 * 1024.0))
    }

    private fun sizeOf(dir: File?): Long =
        dir?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
