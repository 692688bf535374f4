/*
 * Passes the context's current Configuration to an external helper and returns its integer result.
 */
package font

import android.content.Context

object DisplayConfig {
    fun getScreenLayout(context: Context): Int {
        return com.mbridge.msdk.activity.a_2.a(context.resources.configuration)
    }
}
