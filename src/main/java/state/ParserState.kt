/*
 * Holds just these two values, with IDLE first in ordinal order.
 */
package state

/** The state of the web parser: idle, or getting ready to take links. */
enum class ParserState {
    IDLE,
    PREPARE,
}
