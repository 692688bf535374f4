/*
 * Composable body that emits an outer layout node holding header, then an inner scrollable layout
 * built from footer and a content block that wraps trailingContent. It remembers a coroutine
 * scope, a ScrollStateObserver and an AnimationSpecHolder. The observer and holder are passed to a
 * ScrollableColumnMeasurePolicy together with both paddings and maxLines. Remembered slots are
 * consumed in a fixed sequence. Two startReusableNode calls are closed by the two endNode calls at
 * the end, so the inner node nests inside the outer one.
 */
package app.compose

class ScrollableColumnBlock(
    val scrollState: a0.i2_2,
    val header: l1.f_2,
    val footer: l1.f_2,
    val topPadding: Float,
    val bottomPadding: Float,
    val maxLines: Int,
    val trailingContent: l1.f_2
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        if (composer.C(flags and 1, (flags and 3) != 2)) {
            // The scope object is built only on first composition from the value B returns, and is
            // then reused, so the observer below normally keeps the same scope.
            var scopeHolder = composer.rememberedValue()
            if (scopeHolder === androidx.compose.runtime.Composer.Empty) {
                val coroutineContext = composer.B()
                val canceller = androidx.compose.runtime.l3_2(coroutineContext)
                composer.updateRememberedValue(canceller)
                scopeHolder = canceller
            }
            val coroutineScope = scopeHolder as kotlinx.coroutines.CoroutineScope
            val spatialFloatSpec = d1.s_2.DefaultSpatial
            // Both specs are derived from the same DefaultSpatial spec: the first goes to the
            // observer, the second to the holder.
            val spatialIntSpec = MotionSpecs.specFor(spatialFloatSpec, composer)
            val spatialDpSpec = MotionSpecs.specFor(spatialFloatSpec, composer)
            
            // The non-short-circuit or makes both changed checks run on every call, so neither check is
            // skipped when the other is true. The observer is rebuilt when scrollState or the
            // scope changes.
            val observerChanged = composer.changed(scrollState) or composer.changed(coroutineScope)
            var observer = composer.rememberedValue()
            if (observerChanged || observer === androidx.compose.runtime.Composer.Empty) {
                observer = ScrollStateObserver(scrollState, coroutineScope, spatialIntSpec)
                composer.updateRememberedValue(observer)
            }
            val scrollObserver = observer as ScrollStateObserver
            
            // The holder is created once and never rebuilt, so later values of spatialDpSpec do
            // not reach it.
            var holder = composer.rememberedValue()
            if (holder === androidx.compose.runtime.Composer.Empty) {
                holder = AnimationSpecHolder(spatialDpSpec)
                composer.updateRememberedValue(holder)
            }
            val holderState = holder as AnimationSpecHolder
            
            val alignment = i0.f_2.d(androidx.compose.ui.Alignment.BottomStart, false)
            val compositionLocalMap = composer.N()
            val applier = composer.currentCompositionLocalMap
            val layoutModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.ui.Modifier.Companion)
            
            p2.g_2.p9.javaClass
            val gVar = p2.g_2.a_2.b_5
            
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw IllegalStateException()
            }
            
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(gVar)
            } else {
                composer.useNode()
            }
            
            val fVar1 = p2.g_2.a_2.f
            androidx.compose.runtime.t4_2.a(composer, alignment, fVar1)
            val fVar2 = p2.g_2.a_2.e_4
            androidx.compose.runtime.t4_2.a(composer, applier, fVar2)
            val fVar3 = p2.g_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                i0.v1_2.a(compositionLocalMap, composer, compositionLocalMap, fVar3)
            }
            val fVar4 = p2.g_2.a_2.d_4
            androidx.compose.runtime.t4_2.a(composer, layoutModifier, fVar4)
            
            // header composes first inside the outer node, ahead of the inner scrollable node, so
            // the two become siblings in that order.
            header.invoke(composer, 0)
            
            // ContentBuilder captures trailingContent and holderState, so the content block shares
            // the same holder instance that the measure policy receives.
            val contentBlock = l1.g_2.c(509386037, composer, ContentBuilder(trailingContent, holderState))
            
            // footer comes first and contentBlock second in the list handed to n2.z_2.
            val sliceList = listOf<Function2<*, *, *>>(footer, contentBlock)
            val verticalFill = androidx.compose.foundation.layout.g_2.t(
                androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0f),
                androidx.compose.ui.Alignment.CenterStart,
                2
            )
            // scrollState is attached after the fill and alignment modifiers. The result is
            // wrapped twice more before it becomes the inner node's modifier.
            val withScroll = a0.f2_2.b(verticalFill, scrollState, true, false)
            val clickable = x2.q_2.a(withScroll, false, p0.a_2.f)
            val modifier = fr.f_2.c(clickable)
            
            // The policy is rebuilt when topPadding, bottomPadding, maxLines or the observer
            // instance changed. For example, a new scrollState creates a new observer above, which
            // then forces a new policy here.
            val compositionLocalsUpdated = composer.changed(topPadding) or 
                                           composer.changed(bottomPadding) or 
                                           composer.changed(maxLines) or 
                                           composer.changedInstance(scrollObserver)
            
            var columnContent = composer.rememberedValue()
            if (compositionLocalsUpdated || columnContent === androidx.compose.runtime.Composer.Empty) {
                columnContent = ScrollableColumnMeasurePolicy(
                    topPadding, 
                    bottomPadding, 
                    holderState, 
                    maxLines, 
                    scrollObserver
                )
                composer.updateRememberedValue(columnContent)
            }
            
            val measurePolicy = columnContent as n2.s0_2
            val lambdaModifier = n2.z_2(sliceList)
            
            val composableLambda = l1.f_2(-1953651383, lambdaModifier, true)
            
            // layoutState follows the policy: it is rebuilt only when the measurePolicy instance
            // differs from the one seen on the last pass.
            val columnLayout = composer.changed(measurePolicy)
            var layoutState = composer.rememberedValue()
            if (columnLayout || layoutState === androidx.compose.runtime.Composer.Empty) {
                layoutState = n2.t0_2(measurePolicy)
                composer.updateRememberedValue(layoutState)
            }
            
            val alignment2 = layoutState as n2.k0_2
            val compositionLocalMap2 = composer.N()
            val applier2 = composer.currentCompositionLocalMap
            val layoutModifier2 = androidx.compose.ui.c_2.c(composer, modifier)
            
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw IllegalStateException()
            }
            
            // This second node opens while the outer one is still open, so it becomes a child
            // placed after header.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(gVar)
            } else {
                composer.useNode()
            }
            
            androidx.compose.runtime.t4_2.a(composer, alignment2, fVar1)
            androidx.compose.runtime.t4_2.a(composer, applier2, fVar2)
            if (composer.inserting || composer.rememberedValue() != compositionLocalMap2) {
                i0.v1_2.a(compositionLocalMap2, composer, compositionLocalMap2, fVar3)
            }
            androidx.compose.runtime.t4_2.a(composer, layoutModifier2, fVar4)
            
            // composableLambda runs inside the inner node, before the first endNode closes it.
            composableLambda.invoke(composer, 0)
            
            // The first endNode closes the inner node and the second closes the outer one;
            // dropping either leaves the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
