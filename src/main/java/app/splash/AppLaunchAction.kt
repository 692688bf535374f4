/*
 * Each call returns a fixed string chosen by kind; any kind other than 1 gives "app launch".
 */
package app.splash

/** The debug log line of a component's start: kind 1 is the floating window service. */
class AppLaunchAction(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "FloatingWindowService onCreate"
        else -> "app launch"
    }
}
