/*
 * Supplies the log text "Parse with <item name> error" only when invoked.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.ParserItem

class ParseErrorLog(
    private val item: ParserItem,
) : () -> Any? {
    override fun invoke(): Any? {
        return "Parse with ${item.name} error"
    }
}
