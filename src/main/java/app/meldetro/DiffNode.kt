/*
 * Base for self-typed nodes: each exposes the KClass of its concrete subclass, and both diffWith
 * and mergeWith accept any other node and yield an AigcAnalytics.
 */
package app.meldetro

import kotlin.reflect.KClass

abstract class DiffNode<T : DiffNode<out T>> {
    abstract val descriptor: KClass<out T>
    abstract fun diffWith(other: DiffNode<*>): AigcAnalytics
    abstract fun mergeWith(other: DiffNode<*>): AigcAnalytics
}
