/*
 * Suspend lambda that ignores its coroutine scope and runs parser.parseWithOneParser with the
 * captured url, item and callback, returning that call's result.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.ParserItem
import kotlinx.coroutines.CoroutineScope

internal class ParseUrlContinuation(
    private val parser: IxveVexParser,
    private val url: String,
    private val item: ParserItem,
    private val callback: (String, String) -> Any?,
): suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return parser.parseWithOneParser(url, item, callback)
    }
}
