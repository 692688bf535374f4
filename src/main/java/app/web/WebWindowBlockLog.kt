/*
 * Builds a log string from the window type's key, but only when the logger invokes it.
 */
package app.web

import com.android.now.windowcontrol.model.WindowShowKey

/** Log text of the window control when a window of this type was blocked. */
class WebWindowBlockLog(private val windowType: WindowShowKey, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onBlock ----------> WindowType:${windowType.key}"
}
