package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Deferred call to stateSection that keeps its arguments, so the composer can run it again with
 * the same state, modifier and content.
 */
public final class ComposeContentInvoker implements app.functions.Function2 {

    public final SectionState state;

    public final androidx.compose.ui.d_2 modifier;

    public final app.functions.Function3 content;

    public final int changedFlags;

    public ComposeContentInvoker(SectionState state, androidx.compose.ui.d_2 modifier,
                                 app.functions.Function3 content, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // Bit 0 is always forced on in the stored flags before the call. p2 is never read.
        int flags = t2_2.b(changedFlags | 1);
        SectionComposables.stateSection(state, modifier, content, composer, flags);
        return app.core.Unit.INSTANCE;
    }
}
