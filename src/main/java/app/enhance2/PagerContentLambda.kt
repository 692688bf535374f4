/*
 * Pager page content written against the raw Composer. For each page index it takes that page's
 * item list and remembers two callbacks in the composer's slots, then passes them with the page
 * and footer content to PageItemList.
 */
package app.enhance2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class PagerContentLambda(
        val items: List<List<Any?>?>,
        val pageContent: (Any?) -> Unit,
        val footerContent: (Any?) -> Unit,
        val keyFactory: (Any?, Any?) -> Unit,
        val selectedMap: MutableState<Any?>,
        val hoverMap: MutableState<Any?>
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            p1: PagerScope,
            p2: Int,
            p3: Composer,
            p4: Int
    ) {
        val index = p2
        val composer = p3
        // An index past the end, or a null entry, renders the page with an empty list.
        val editState = items.getOrNull(index) ?: emptyList()

        // Remembered per page list and key factory
        val itemChanged = composer.changed(keyFactory) or composer.changedInstance(editState)
        var itemCallback = composer.rememberedValue()
        if (itemChanged || itemCallback == Composer.Empty) {
            itemCallback = PageItemCallback(editState, keyFactory)
            composer.updateRememberedValue(itemCallback)
        }

        // Each rememberedValue call reads the next slot, so both blocks must run on every
        // composition and in this order. This callback is built once per page slot and never
        // rebuilt, so it keeps seeing selectedMap and hoverMap through the same MutableState
        // objects.
        var stateCallback = composer.rememberedValue()
        if (stateCallback == Composer.Empty) {
            stateCallback = PageStateCallback(0, selectedMap, hoverMap)
            composer.updateRememberedValue(stateCallback)
        }

        PageItemList(
                editState,
                pageContent,
                footerContent,
                itemCallback as (Any?) -> Unit,
                stateCallback as (Any?) -> Unit,
                composer,
                24576
        )
    }
}
