/*
 * One mutable slot for the RenderScript context that every caller shares; it starts null.
 */
package app.core

import android.renderscript.RenderScript

/** The one RenderScript context of the process, made on the first blur. */
@Suppress("DEPRECATION")
object RenderScriptHolder {
    @JvmField
    var renderScript: RenderScript? = null
}
