package app.fendaren;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes the guide content only when composer.shouldExecute returns true; otherwise composer.skipToGroupEnd runs. For
 * example, changed value 2 calls shouldExecute(false, 0).
 */
public final class StateContentLambda implements Function2 {

    public final FendaRenDialog state;

    public StateContentLambda(FendaRenDialog state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int i = (Integer) object1;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The guide content receives changed value 0 here, not the incoming value.
            this.state.FendaRenContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
