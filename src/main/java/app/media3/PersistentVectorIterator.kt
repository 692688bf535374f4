/*
 * Walks a PersistentVector in both directions and edits it through the iterator. Indexes below the
 * tail offset are read through a TrieLeafIterator over the trie's full leaves. Indexes at or above
 * it are read straight from the vector's tail array. Each edit goes through the vector, copies its
 * size and modCount back, and rebuilds the leaf iterator. An edit made elsewhere leaves modCount
 * stale, so the next call throws ConcurrentModificationException.
 */
package app.media3

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentVectorIterator<T>(
    private val vector: PersistentVector<T>,
    index: Int,
) : AbstractTrieIterator<T>(index, vector.size), MutableListIterator<T> {

    private var modCount: Int = vector.modCount

    private var leafIterator: TrieLeafIterator<T>? = null
    /**
     * Index of the element last given by next or previous, or -1 when there is none; -1 makes
     * remove and set throw IllegalStateException.
     */
    private var lastReturned: Int = -1

    init {
        rebuildLeafIterator()
    }

    override fun add(element: T) {
        checkForComodification()
        vector.add(index, element)
        index++
        size = vector.size
        modCount = vector.modCount
        // Clearing it makes remove or set straight after add throw.
        lastReturned = -1
        rebuildLeafIterator()
    }

    private fun checkForComodification() {
        if (modCount != vector.modCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun rebuildLeafIterator() {
        val rootElement = vector.root
        if (rootElement == null) {
            leafIterator = null
            return
        }
        val lastElementIndex = vector.size - 1
        // First index held in the tail, found by clearing the low five bits of the last index:
        // size 70 gives last index 69 and offset 64, so elements 0..63 sit in trie leaves.
        val tailOffset = lastElementIndex.and(0x1f.inv())
        // While this iterator is inside the tail, the leaf iterator is parked at its own end.
        val currentIndex = when {
            (index > tailOffset) -> tailOffset
            else -> index
        }
        val depth = vector.shift.div(5) + 1
        if (leafIterator == null) {
            leafIterator = TrieLeafIterator(rootElement, currentIndex, tailOffset, depth)
        } else {
            leafIterator!!.index = currentIndex
            leafIterator!!.size = tailOffset
            leafIterator!!.depth = depth
            if (leafIterator!!.path.size < depth) {
                leafIterator!!.path = arrayOfNulls(depth)
            }

            val path = leafIterator!!.path
            path[0] = rootElement
            // At the leaf end, tailOffset has no leaf slot, so the path is filled for the last
            // trie element instead.
            val lastIndex = (currentIndex - (if (currentIndex == tailOffset) 1 else 0))
            leafIterator!!.atLeafEnd = (currentIndex == tailOffset)
            leafIterator!!.fillPath(lastIndex, 1)
        }
    }

    override fun next(): T {
        checkForComodification()
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val currentIndex = index
        lastReturned = currentIndex
        val iterator = leafIterator

        // With no root, every element lives in the tail, so the index is used directly.
        if (iterator == null) {
            val tail = vector.tail
            index++
            return tail[currentIndex] as T
        } else {
            return if (iterator.hasNext()) {
                index++
                iterator.next()
            } else {
                // Once the leaf iterator is exhausted, the tail slot is index minus the tail
                // offset: index 64 with offset 64 reads tail[0].
                val tail = vector.tail
                tail[index++ - iterator.size] as T
            }
        }
    }

    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        val prevIndex = index
        lastReturned = prevIndex - 1
        val iterator = leafIterator
        if (iterator == null) {
            val tail = vector.tail
            index = prevIndex - 1
            return tail[prevIndex - 1] as T
        } else {
            val leafSize = iterator.size
            // Above the tail offset, the previous element is in the tail: index 65 with offset 64
            // reads tail[0].
            return if (prevIndex > leafSize) {
                val tail = vector.tail
                index = prevIndex - 1
                tail[prevIndex - 1 - leafSize] as T
            } else {
                index = prevIndex - 1
                iterator.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        val removeIndex = lastReturned

        if (removeIndex == -1) {
            throw IllegalStateException()
        }
        vector.removeAt(removeIndex)
        // After next, the removed element lies before index, so index steps back onto it; after
        // previous, lastReturned equals index and nothing moves.
        if (lastReturned < index) {
            index = lastReturned
        }
        size = vector.size
        modCount = vector.modCount
        lastReturned = -1
        rebuildLeafIterator()
    }

    override fun set(element: T) {
        checkForComodification()
        val setIndex = lastReturned
        if (setIndex == -1) {
            throw IllegalStateException()
        }
        vector.set(setIndex, element)
        // lastReturned is kept, so set may be repeated; size does not change.
        modCount = vector.modCount
        rebuildLeafIterator()
    }
}
