/*
 * Static check for Java callers; the in-situ download flag is read from PrefsHelper2 at each call.
 */
package app.common

import android.content.Context
import app.core.PrefsHelper2

object AppChecks {
    /** Whether the user turned on downloading in place (the floating download button). */
    @JvmStatic
    fun isInSituDownload(context: Context): Boolean = PrefsHelper2.isInSituDownload(context)
}
