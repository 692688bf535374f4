/*
 * A deferred log message that builds its string only when invoked.
 */
package app.ui.handlers

import app.settings.list.DrawerCta

/** The log line of a tap on a settings row (kind 0, the only use); built only when logged. */
class DrawerCtaLogMessage(private val drawerCta: DrawerCta, @Suppress("unused") private val kind: Int) : () -> Any {
    /**
     * The message includes drawerCta's toString.
     */
    override fun invoke(): Any = "onDrawerCtaClick: $drawerCta"
}
