package app.compose

class ScrollableColumnBlock(
    val scrollState: a0.i2_2,
    val header: l1.f_2,
    val footer: l1.f_2,
    val topPadding: Float,
    val bottomPadding: Float,
    val maxLines: Int,
    val trailingContent: l1.f_2
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, flags: Int) {
        if (composer.C(flags and 1, (flags and 3) != 2)) {
            // The coroutine scope is created from B()'s context only once. Later calls reuse the
            // stored l3_2.
            var scopeHolder = composer.I()
            if (scopeHolder === androidx.compose.runtime.j_2.a_2.a) {
                val coroutineContext = composer.B()
                val canceller = androidx.compose.runtime.l3_2(coroutineContext)
                composer.D(canceller)
                scopeHolder = canceller
            }
            val coroutineScope = scopeHolder as r70.g0_2
            val spatialFloatSpec = d1.s_2.DefaultSpatial
            val spatialIntSpec = MotionSpecs.specFor(spatialFloatSpec, composer)
            val spatialDpSpec = MotionSpecs.specFor(spatialFloatSpec, composer)
            
            // The non-short-circuit or makes both p checks run on every call, so neither check is
            // skipped when the other is true. The observer is rebuilt when scrollState or the
            // scope changes.
            val observerChanged = composer.p(scrollState) or composer.p(coroutineScope)
            var observer = composer.I()
            if (observerChanged || observer === androidx.compose.runtime.j_2.a_2.a) {
                observer = ScrollStateObserver(scrollState, coroutineScope, spatialIntSpec)
                composer.D(observer)
            }
            val scrollObserver = observer as ScrollStateObserver
            
            // The holder is created only once, so it keeps the first spatialDpSpec it received.
            var holder = composer.I()
            if (holder === androidx.compose.runtime.j_2.a_2.a) {
                holder = AnimationSpecHolder(spatialDpSpec)
                composer.D(holder)
            }
            val holderState = holder as AnimationSpecHolder
            
            val alignment = i0.f_2.d(q1.d_2.a_2.g, false)
            val compositionLocalMap = composer.N()
            val applier = composer.g()
            val layoutModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.ui.d_2.a_2.b)
            
            p2.g_2.p9.getClass()
            val gVar = p2.g_2.a_2.b_5
            
            if (composer.y() == null) {
                androidx.compose.runtime.h_2.d()
                throw null
            }
            
            composer.k()
            if (composer.w()) {
                composer.z(gVar)
            } else {
                composer.h()
            }
            
            val fVar1 = p2.g_2.a_2.f
            androidx.compose.runtime.t4_2.a(composer, alignment, fVar1)
            val fVar2 = p2.g_2.a_2.e_4
            androidx.compose.runtime.t4_2.a(composer, applier, fVar2)
            val fVar3 = p2.g_2.a_2.g
            if (composer.w() || composer.I() != compositionLocalMap) {
                i0.v1_2.a(compositionLocalMap, composer, compositionLocalMap, fVar3)
            }
            val fVar4 = p2.g_2.a_2.d_4
            androidx.compose.runtime.t4_2.a(composer, layoutModifier, fVar4)
            
            // header goes inside the outer node, ahead of the inner column node.
            header.invoke(composer, 0)
            
            val contentBlock = l1.g_2.c(509386037, composer, ContentBuilder(trailingContent, holderState))
            
            // The order matters. footer comes before contentBlock in the list passed to z_2.
            val sliceList = i40.p_2.i(arrayOf<Function2<*, *, *>>(footer, contentBlock))
            val verticalFill = androidx.compose.foundation.layout.g_2.t(
                androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.d_2.a_2.b, 1.0f),
                q1.d_2.a_2.d,
                2
            )
            val withScroll = a0.f2_2.b(verticalFill, scrollState, true, false)
            val clickable = x2.q_2.a(withScroll, false, p0.a_2.f)
            val modifier = fr.f_2.c(clickable)
            
            // or, not ||, so all four checks run on every call. The measure policy is rebuilt if
            // any padding, maxLines or the observer changes.
            val compositionLocalsUpdated = composer.t(topPadding) or 
                                           composer.t(bottomPadding) or 
                                           composer.u(maxLines) or 
                                           composer.L(scrollObserver)
            
            var columnContent = composer.I()
            if (compositionLocalsUpdated || columnContent === androidx.compose.runtime.j_2.a_2.a) {
                columnContent = ScrollableColumnMeasurePolicy(
                    topPadding, 
                    bottomPadding, 
                    holderState, 
                    maxLines, 
                    scrollObserver
                )
                composer.D(columnContent)
            }
            
            val measurePolicy = columnContent as n2.s0_2
            val lambdaModifier = n2.z_2(sliceList)
            
            val composableLambda = l1.f_2(-1953651383, lambdaModifier, true)
            
            val columnLayout = composer.p(measurePolicy)
            var layoutState = composer.I()
            // A new t0_2 is created only when measurePolicy changes or nothing has been stored
            // yet.
            if (columnLayout || layoutState === androidx.compose.runtime.j_2.a_2.a) {
                layoutState = n2.t0_2(measurePolicy)
                composer.D(layoutState)
            }
            
            val alignment2 = layoutState as n2.k0_2
            val compositionLocalMap2 = composer.N()
            val applier2 = composer.g()
            val layoutModifier2 = androidx.compose.ui.c_2.c(composer, modifier)
            
            if (composer.y() == null) {
                androidx.compose.runtime.h_2.d()
                throw null
            }
            
            // This opens a second node nested inside the outer one. It reuses gVar and the same
            // four setters.
            composer.k()
            if (composer.w()) {
                composer.z(gVar)
            } else {
                composer.h()
            }
            
            androidx.compose.runtime.t4_2.a(composer, alignment2, fVar1)
            androidx.compose.runtime.t4_2.a(composer, applier2, fVar2)
            if (composer.w() || composer.I() != compositionLocalMap2) {
                i0.v1_2.a(compositionLocalMap2, composer, compositionLocalMap2, fVar3)
            }
            androidx.compose.runtime.t4_2.a(composer, layoutModifier2, fVar4)
            
            composableLambda.invoke(composer, 0)
            
            // The first i() closes the inner column node and the second closes the outer node.
            // Each must pair with a k().
            composer.i()
            composer.i()
        } else {
            composer.l()
        }
    }
}
