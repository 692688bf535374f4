/*
 * A one-line pass-through to EventAgent.recordError; a null throwable is passed on as it is.
 */
package app.download

/** Reports a non-fatal error to crash reporting (through EventAgent.recordError). */
object ErrorReporter {
    fun report(throwable: Throwable?) {
        EventAgent.recordError(throwable)
    }
}
