/*
 * Defers FirebaseFunctions.getInstance until the first value access. The default lazy mode
 * synchronizes that first call.
 */
package app.facebook.media

import com.google.firebase.functions.FirebaseFunctions

/** The server side of the Facebook parse: the Firebase Functions client, made on first use. */
object FbMediaHub {
    val functions: Lazy<FirebaseFunctions> = lazy { FirebaseFunctions.getInstance() }
}
