/*
 * Re-runs SectionComposables.stateSection with a captured SectionState, modifier and
 * three-argument content lambda, reading the Composer from invoke's first argument and ignoring
 * the second.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentInvoker implements kotlin.jvm.functions.Function2 {

    public final SectionState state;

    public final androidx.compose.ui.Modifier modifier;

    public final kotlin.jvm.functions.Function3 content;

    public final int changedFlags;

    public ComposeContentInvoker(SectionState state, androidx.compose.ui.Modifier modifier,
                                 kotlin.jvm.functions.Function3 content, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 of the stored changedFlags is forced on before updateChangedFlags adjusts it; the
        // result is the only flag word stateSection gets.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SectionComposables.stateSection(state, modifier, content, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
