/*
 * Declares a set whose add and remove return a PersistentSet, whose bulk changes return an
 * ImmutableSet, and which offers a builder.
 */
package collect

import persistent.PersistentSet

interface ImmutableSet<E> : Set<E> {
    fun add(element: E): PersistentSet<E>
    fun addAll(elements: Collection<E>): ImmutableSet<E>
    fun builder(): PersistentSet.Builder<E>
    fun remove(element: E): PersistentSet<E>
    fun removeAll(elements: Collection<E>): ImmutableSet<E>
}
