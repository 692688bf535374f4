/*
 * Immutable holder for two values of possibly different types.
 */
package util.pair

class Pair<T, R>(
    val first: T,
    val second: R,
)
