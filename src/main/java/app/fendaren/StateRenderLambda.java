/*
 * Draws FendaRenDialog.FendaRenContent into the Composer passed as the first argument and returns
 * Unit. The second argument is never read.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The flags constructor argument is discarded. Every call passes RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller
 * supplied.
 */
public final class StateRenderLambda implements Function2 {

    public final FendaRenDialog state;

    public StateRenderLambda(FendaRenDialog state, int flags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) object0;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
        this.state.FendaRenContent(composer, i2);
        return Unit.INSTANCE;
    }
}
