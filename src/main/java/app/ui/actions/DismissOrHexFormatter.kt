/*
 * Chosen by kind, either dismisses a ComposeTabPage and returns Unit (0) or formats a Byte as two
 * lowercase hex digits.
 */
package app.ui.actions

import app.callbacks.ComposeTabPage
import java.util.Arrays

internal class DismissOrHexFormatter(
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(its: Any?): Any {
        when (kind) {
            0 -> {
                val page = its as ComposeTabPage
                page.dismiss()
                return Unit
            }
            else -> {
                val byteValue = its as Byte
                // Negative bytes print unsigned, so -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", *Arrays.copyOf(arrayOf<Any>(byteValue), 1))
            }
        }
    }
}
