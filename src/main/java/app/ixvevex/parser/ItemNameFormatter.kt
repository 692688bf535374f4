/*
 * Formats a parser item for chain logs as name(primary,weight) or name(optional,weight), depending
 * on its primary flag.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.ParserItem

internal val ItemNameFormatter: (ParserItem) -> String = {
    buildString {
        append(it.name)
        append('(')
        if (it.isPrimary) {
            append("primary")
        } else {
            append("optional")
        }
        append(',')
        append(it.weight)
        append(')')
    }
}
