/*
 * Provides message suppliers for the parse function's logs. The parameter line is formatted when
 * invoked; the interrupted-wait line is fixed text.
 */
package app.facebook.media

/** Log line of the parameters sent to the Facebook parse function. */
internal class FbLogEvent(private val params: Map<String, Any?>) : () -> Any? {
    override fun invoke(): Any? = "FbdParseServer:: parse params: $params"
}

/** Log lines of the Facebook parse function. */
internal object FbdLogs {
    val errorLog: () -> Any? = { "parseInner: fbd server parse await interrupted" }
}
