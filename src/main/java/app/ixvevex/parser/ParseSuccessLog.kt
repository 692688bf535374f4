/*
 * Builds the "Parse with <name> result(...)" log text lazily.
 */
package app.ixvevex.parser

import app.hashing.LogFormat
import com.synerix.android.ixvevex.ParserItem
import kotlin.jvm.internal.Ref
import app.result.ParseResult

class ParseSuccessLog(
    private val item: ParserItem,
    private val loggerRef: Ref.ObjectRef<ParseResult>,
): () -> Any? {
    override fun invoke(): Any? {
        // Reads loggerRef.element at invoke time, so the text shows whatever ParseResult the
        // shared ref holds then.
        return LogFormat.format(
            loggerRef.element.result,
            "Parse with ",
            item.name,
            " result(",
            ")",
        )
    }
}
