/*
 * Deferred log text for a window type with no config. The string is formatted from windowType.key
 * only when invoked.
 */
package app.web

import com.android.now.windowcontrol.model.WindowShowKey

/** Log text of the window control when a window type has no loaded config, so it can't show. */
class WebWindowLogMessage(private val windowType: WindowShowKey, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "canShow ----------> WindowType:${windowType.key}|config is null"
}
