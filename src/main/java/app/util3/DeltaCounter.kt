/*
 * A mutable data class holding one count, starting at zero.
 */
package app.util3

data class DeltaCounter(var count: Int = 0)
