/*
 * Supplies a pager's item count, items, first visible index and maximum size. The extra counts,
 * padding and spacing default to zero, and the orientation defaults to vertical.
 */
package app.lazylayout

import androidx.compose.foundation.gestures.Orientation

interface LazyPagerConfig {
    fun itemCount(): Int

    fun items(): List<ProductMgr>

    fun findFirstVisible(): Int

    fun maxSize(): Int

    fun beforeContentCount(): Int = 0

    fun afterContentCount(): Int = 0

    fun contentPadding(): Long = 0L

    fun spacing(): Int = 0

    fun orientation(): Orientation = Orientation.Vertical
}
