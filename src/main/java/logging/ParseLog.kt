/*
 * Gives the link parsers a logger handle.
 */
package logging

/** The log of the link parsers, under the tag "Parse". */
object ParseLog {
    /**
     * Every read retags all logging, not just this handle's.
     */
    val logger: AppLogger.EventBusImpl
        get() = AppLogger.logger.tag("Parse")
}
