/*
 * A message lambda that returns the same fixed text for every kind.
 */
package core

/** Log lines of start-time migrations (kind 1: the welfare migration already ran). */
class StatusMessages(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Migration already completed, skipping..."
}
