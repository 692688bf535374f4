/*
 * Wraps UUID.randomUUID; each call returns a new 36-character string.
 */
package app.util

import java.util.UUID

object TextUtils {
    /** A new random id (a UUID string); [label] only names the value at the call site. */
    @JvmStatic
    fun createId(label: String): String = UUID.randomUUID().toString()
}
