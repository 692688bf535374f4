/*
 * A lazy log message with a fixed text, returned only when a logger calls it.
 */
package logs

/** Log lines of the parser set-up (kind 4: the parser state listener is attached). */
class ConfigMessages(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "parser config applied, listening to parser state"
}
