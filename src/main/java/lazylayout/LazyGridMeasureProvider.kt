/*
 * Subclass of m0_2 that passes its constructor arguments up unchanged. Its override of b builds an
 * l0_2 from the call's arguments plus the retained itemProvider.
 */
package lazylayout

import lazylayout.c_2
import lazylayout.k0_2
import lazylayout.l0_2
import lazylayout.m0_2
import lazylayout.q0_2
import lazylayout.s0_2
import lazylayout.z_2

internal class LazyGridMeasureProvider(
    private val itemProvider: q0_2,
    index: Int,
    count: Int,
    illegalCharactersState: z_2,
    mainViewModel: s0_2,
) : m0_2(itemProvider, index, count, illegalCharactersState, mainViewModel) {
    override fun b(
        index: Int,
        placeables: Array<k0_2>,
        context: List<c_2>,
        modifier: Int,
    ): l0_2 {
        return l0_2(index, placeables, itemProvider, context, modifier)
    }
}
