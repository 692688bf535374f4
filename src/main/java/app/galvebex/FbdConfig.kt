/*
 * Holds volatile credential fields, so a value one thread sets is seen by the others, plus the
 * application context when the holder can provide it.
 */
package app.galvebex

import android.content.Context
import com.android.now.appcontext.AppContextHolder

/**
 * The keys of the company's Facebook parse function (parserFBD) and the app it runs in. The keys
 * are set by the host; while any is empty the server parse answers 9904 (no config).
 */
object FbdConfig {
    @Volatile
    var clientKey: String = ""

    @Volatile
    var credentialId: String? = null

    @Volatile
    var accessKeyId: String? = null

    @Volatile
    var secret: String? = null

    /**
     * Any exception thrown while reading the holder yields null instead of propagating.
     */
    val context: Context?
        get() = runCatching { AppContextHolder.appContext }.getOrNull()
}
