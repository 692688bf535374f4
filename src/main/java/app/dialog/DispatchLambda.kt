package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ins.browser.WebViewHost

class DispatchLambda private constructor(
    private val kind: Int,
    private val target: Any,
) : (Any, Any) -> Unit {

    constructor(target: BrowserJsHolder, flag: Int) : this(0, target)

    constructor(target: WebViewHost) : this(1, target)

    override fun invoke(p0: Any, p1: Any) {
        // kind comes from the constructor used: 0 for a BrowserJsHolder, 1 for a WebViewHost.
        when (kind) {
            0 -> {
                // Restarts the holder's composable content on recomposition
                target as BrowserJsHolder
                target.Content(p0 as Composer, updateChangedFlags(1))
            }

            else -> {
                target as WebViewHost
                // p1 must be a String or the cast throws; p0 is unused in this branch.
                target.currentUrl = p1 as String
            }
        }
    }
}
