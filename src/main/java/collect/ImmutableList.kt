/*
 * Gives a read-only view of a slice of a parent ImmutableList, shifting each index by a fixed
 * offset. Slicing a view makes a new view on the same parent: offset 2, then subList(1, 3), reads
 * parent indices 3 to 4.
 */
package collect

import app.util3.IndexUtils

interface ImmutableList<E> : List<E> {
    class SubList<E>(
        val list: ImmutableList<E>,
        val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int

        init {
            IndexUtils.checkSubRange(offset, toIndex, list.size)
            size = toIndex - offset
        }

        override fun get(index: Int): E {
            IndexUtils.checkIndex(index, size)
            return list[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            IndexUtils.checkSubRange(fromIndex, toIndex, size)
            return SubList(list, offset + fromIndex, offset + toIndex)
        }
    }
}
