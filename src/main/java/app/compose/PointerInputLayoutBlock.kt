/*
 * Composable body that styles a modifier with a container colour and a density-converted stroke
 * width, then attaches two remembered pointer callbacks. It then emits one layout node whose
 * children come from content. Remembered slots are read in a fixed order, so adding or reordering
 * rememberedValue calls changes which stored object each read returns. When the flags check fails,
 * the whole group is skipped.
 */
package app.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputLayoutBlock(
    val modifier: androidx.compose.ui.Modifier,
    val contentAlignment: androidx.compose.ui.graphics.Shape,
    val animationSeed: Long,
    val elevation: Float,
    val interactionSource: a0.x_2,
    val strokeWidth: Float,
    val content: l1.f_2
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // The result of C, given bit 0 of flags and whether the low two bits differ from 2,
        // chooses between running the body and skipToGroupEnd.
        if (composer.C(flags and 1, (flags and 3) != 2)) {
            val colorScheme = SurfaceStyling.containerColor(animationSeed, elevation, composer)
            val density = composer.Q(androidx.compose.ui.platform.LocalDensity)
            // strokeWidth goes through the current LocalDensity value before it reaches
            // surfaceModifier, so the border width follows the screen density.
            val border = SurfaceStyling.surfaceModifier(
                modifier,
                contentAlignment,
                colorScheme,
                interactionSource,
                (density as androidx.compose.ui.unit.Density).J1(strokeWidth)
            )
            
            // The PointerEventSink is created only on first composition and then reused, so the
            // same callback object reaches x2.q_2.a on every pass.
            var updated = composer.rememberedValue()
            if (updated === androidx.compose.runtime.Composer.Empty) {
                updated = PointerEventSink()
                composer.updateRememberedValue(updated)
            }
            @Suppress("UNCHECKED_CAST")
            val pointerInput = x2.q_2.a(
                border,
                false,
                updated as Function1<Any?, Unit>
            )
            
            // A constant Unit key is passed with a handler that is also remembered once, so both
            // inputs to j2.m0_2.a stay identical across recompositions.
            val key1 = Unit
            updated = composer.rememberedValue()
            if (updated === androidx.compose.runtime.Composer.Empty) {
                updated = EmptyPointerHandler
                composer.updateRememberedValue(updated)
            }
            val builtInHandler = j2.m0_2.a(
                pointerInput,
                key1,
                updated as PointerInputEventHandler
            )
            
            val alignment = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, true)
            val compositionLocalMap = composer.N()
            val applier = composer.currentCompositionLocalMap
            val layoutModifier = androidx.compose.ui.c_2.c(composer, builtInHandler)
            
            p2.g_2.p9.javaClass
            val gVar = p2.g_2.a_2.b_5
            
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            
            // Emit the layout node and apply its measure policy, locals and modifier.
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
            // The composition-local map is written only while inserting or when the remembered
            // value differs, which avoids a redundant write on unchanged passes.
            if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                i0.v1_2.a(compositionLocalMap, composer, compositionLocalMap, fVar3)
            }
            
            val fVar4 = p2.g_2.a_2.d_4
            androidx.compose.runtime.t4_2.a(composer, layoutModifier, fVar4)
            
            // content composes between startReusableNode and endNode, so whatever it emits becomes
            // children of this node. Moving it after endNode would emit them beside the node
            // instead.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
