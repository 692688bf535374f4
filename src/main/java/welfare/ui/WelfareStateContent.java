/*
 * Composable body that reads the GameRetainShow from stateHolder and renders
 * WelfareDialogKt2.WelfareGameContent with it and the view model, unless Compose allows skipping.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.welfare.data.GameRetainShow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareStateContent implements Function2 {
    public final WelfareDialogViewModel viewModel;

    public final MutableState stateHolder;

    public WelfareStateContent(WelfareDialogViewModel viewModel, MutableState stateHolder) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Reading stateHolder during composition ties this body to it, so a new value
            // recomposes it. The cast throws ClassCastException unless the value is a
            // GameRetainShow or null.
            GameRetainShow state = (GameRetainShow) stateHolder.getValue();
            WelfareDialogKt2.WelfareGameContent(viewModel, state, comp, 0);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
