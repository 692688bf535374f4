package app.meldetro

import d50.d_2

/**
 * The self-bound on T ties descriptor to the concrete subclass, while diffWith and mergeWith
 * accept any node.
 */
abstract class DiffNode<T : DiffNode<out T>> {
    abstract val descriptor: d_2<out T>
    abstract fun diffWith(other: DiffNode<*>): AigcAnalytics
    abstract fun mergeWith(other: DiffNode<*>): AigcAnalytics
}
