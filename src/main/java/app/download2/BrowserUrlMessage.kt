/*
 * Builds a log line lazily. indexRef.element is read at call time, so it shows the index current
 * at that moment.
 */
package app.download2

import kotlin.jvm.internal.Ref

class BrowserUrlMessage(
    val url: String,
    val storyId: String?,
    val indexRef: Ref.IntRef
) : () -> String {
    override fun invoke(): String {
        return "BrowserTT::url: $url story id: $storyId now index: ${indexRef.element}"
    }
}
