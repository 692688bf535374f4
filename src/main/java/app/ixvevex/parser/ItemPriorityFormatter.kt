/*
 * Formats a parser item for logs as name(priority,weight), used when listing the chain being
 * checked.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.ParserItem

internal val ItemPriorityFormatter: (ParserItem) -> String = {
    buildString {
        append(it.name)
        append('(')
        append(it.priority)
        append(',')
        append(it.weight)
        append(')')
    }
}
