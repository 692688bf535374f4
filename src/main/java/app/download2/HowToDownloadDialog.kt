/*
 * Draws the how-to card only when visible is true, wrapping HowToCardContent in b1.o1_2.a with a
 * 16f shape value and a 2f value. Each parameter contributes a changed or unchanged bit to dirty.
 * Both the hidden return and the normal end store a restart object holding all inputs and the
 * original changed value.
 */
package app.download2

fun show(
    visible: Boolean,
    titleRes: Int,
    modifier: androidx.compose.ui.Modifier,
    howTo: () -> Unit,
    onDismissRequest: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val restartComposer = composer.x(1535830463)
    val dirty = changed or (if (restartComposer.changed(visible)) 4 else 2) or
        (if (restartComposer.changed(titleRes)) 32 else 16) or
        (if (restartComposer.changed(modifier)) 256 else 128) or
        (if (restartComposer.changedInstance(howTo)) 2048 else 1024) or
        (if (restartComposer.changedInstance(onDismissRequest)) 16384 else 8192)
    // With all five parameters unchanged and changed = 0, dirty & 0x2493 is 9362 and the check
    // gets false; a changed visible gives 9360 instead.
    if (restartComposer.C(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Nothing is drawn while hidden.
        if (!visible) {
            val hiddenScope = restartComposer.a0()
            if (hiddenScope != null) {
                hiddenScope.d = HowToDownloadDialogHiddenRestart(visible, titleRes, modifier, howTo, onDismissRequest, changed)
                return
            }
            return
        }
        val f = 16f
        b1.o1_2.a(
            androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.layout.g_2.c(
                    androidx.compose.foundation.layout.f_2.j(modifier, f, 0.0F, f, 12f, 2), 1.0F
                ),
                0.0F, 164f, 1
            ),
            q0.f_2.b(f),
            null,
            b1.k1_2.c(2f),
            null,
            l1.g_2.c(651054093, restartComposer, HowToCardContent(onDismissRequest, howTo, titleRes)),
            restartComposer,
            196608,
            20
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.a0() ?: return
    scope.d = HowToDownloadDialogRestart(visible, titleRes, modifier, howTo, onDismissRequest, changed)
}
