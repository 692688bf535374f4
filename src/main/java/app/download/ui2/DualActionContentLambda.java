package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function0;
import w40.Function2;

public final class DualActionContentLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DualActionContentLambda(androidx.compose.ui.d_2 modifier, Function0 firstAction, Function0 secondAction, int flags) {
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * Both actions reach GuideScreen.Content in stored order, first then second, so swapping the
     * constructor arguments swaps them there too. t2_2.b gets 7.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        GuideScreen.Content(this.modifier, this.firstAction, this.secondAction, composer, t2_2.b(7));
        return Unit.INSTANCE;
    }
}
