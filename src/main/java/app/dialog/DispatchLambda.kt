/*
 * A two-argument callback that ignores its first argument and stores the second, cast to String,
 * as the WebViewHost's currentUrl.
 */
package app.dialog

import ins.browser.WebViewHost

class DispatchLambda private constructor(
    private val kind: Int,
    private val target: Any,
) : (Any, Any) -> Unit {

    constructor(target: WebViewHost) : this(1, target)

    override fun invoke(p0: Any, p1: Any) {
        when (kind) {
            else -> {
                target as WebViewHost
                target.currentUrl = p1 as String
            }
        }
    }
}
