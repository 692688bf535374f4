/*
 * Steps through the elements of a trie's full leaves. It keeps path, the chain of nodes from the
 * root in path[0] down to the current leaf in path[depth-1]. Moving within a leaf only changes
 * index. Crossing into a neighbouring leaf refills the lower levels through stepUpLevels.
 */
package app.media3

import java.util.NoSuchElementException

class TrieLeafIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int,
) : AbstractTrieIterator<E>(index, size) {

    var depth: Int = depth
    var path: Array<Any?> = arrayOfNulls<Any?>(depth)
    var atLeafEnd: Boolean = (index == size)

    init {
        val lastIndex = index - if (atLeafEnd) 1 else 0

        path[0] = root
        fillPath(lastIndex, 1)
    }

    private fun currentElement(): E {
        val indexAtCurrentLevel = index.and(0x1f)
        return (path[depth - 1] as Array<Any?>)[indexAtCurrentLevel] as E
    }

    /**
     * Descends from startLevel, taking five index bits per level, highest first; with depth 2,
     * level 1 is root[(index shr 5) and 31].
     */
    fun fillPath(index: Int, startLevel: Int) {
        var currentShift = (depth - startLevel) * 5
        for (level in startLevel until depth) {
            path[level] = (path[level - 1] as Array<Any?>)[VectorUtils.indexAtShift(index, currentShift)]
            currentShift -= 5
        }
    }

    /**
     * Counts the low five-bit groups equal to backwardMoveBits to find how many levels changed;
     * after next reaches 32, group 0 is 0 and group 1 is 1, so only the leaf level is refilled.
     */
    fun stepUpLevels(backwardMoveBits: Int) {
        var passedBits = 0
        while (VectorUtils.indexAtShift(index, passedBits) == backwardMoveBits) {
            passedBits += 5
        }

        if (passedBits > 0) {
            fillPath(index, depth - 1 - passedBits / 5 + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            atLeafEnd = true
        } else {
            stepUpLevels(0)
        }
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (atLeafEnd) {
            atLeafEnd = false
            currentElement()
        } else {
            stepUpLevels(31)
            currentElement()
        }
    }
}
