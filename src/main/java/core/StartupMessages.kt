/*
 * A message lambda that reads the start counts when it is invoked, not when it is created.
 */
package core

import app.core.StartupStats

/** Log lines of the start (kind 0: the start counts after this start was recorded). */
class StartupMessages(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        "start up times: ${StartupStats.getStartUpTimes()}, today: ${StartupStats.getStartUpTimesOneDay()}"
}
