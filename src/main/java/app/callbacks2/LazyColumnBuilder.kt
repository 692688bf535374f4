/*
 * A one-argument callback. In mode 0 it forwards a Ca, an Nf and the pi_2 argument to Ca.a. In any
 * other mode it treats the argument as an i0_2 scope and registers the captured items on it, each
 * drawn with the captured color scheme.
 */
package app.callbacks2

import app.itemlist.ItemList
import app.theme.AppColorScheme
import com.inmobi.media.Ca
import com.inmobi.media.Nf
import com.inmobi.media.pi_2
import app.lazylayout.i0_2
import app.ui.components.f_2

class LazyColumnBuilder(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val self = first as Ca
                val placement = second as Nf
                val ad = p1 as pi_2
                return Ca.a(self, placement, ad)
            }

            else -> {
                val items = first as List<*>
                val colorScheme = second as AppColorScheme
                val scope = p1 as i0_2
                val itemLambda = ItemList.DefaultContentType
                // Passes the item count, null, a content-type lambda over the items, and an f_2
                // wrapper around ItemList.ItemContent built from the items and colors; the number
                // and true go to f_2 unchanged.
                scope.h(
                    items.size,
                    null,
                    ItemList.IndexedContentType(items, itemLambda),
                    f_2(
                        -632812321,
                        ItemList.ItemContent(items, colorScheme),
                        true
                    )
                )
                return Unit
            }
        }
    }
}
