/*
 * Runs the cache-clearing continuation on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.ui.handlers

import android.content.Context
import app.core.ClearCacheContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheCoroutine(private val context: Context) {
    suspend fun clearCache() {
        withContext(Dispatchers.IO) { ClearCacheContinuation(context)() }
    }
}
