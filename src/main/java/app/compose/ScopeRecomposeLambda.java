package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import home.HomeLayoutInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CreditPack.screen with the captured arguments and default bits.
 */
public final class ScopeRecomposeLambda implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final HomeLayoutInfo layoutInfo;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    public final int changedBits;
    public final int defaultBits;

    public ScopeRecomposeLambda(Function0 content, Modifier modifier, HomeLayoutInfo layoutInfo, androidx.compose.runtime.internal.ComposableLambdaImpl state, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.layoutInfo = layoutInfo;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set before passing through RecomposeScopeImplKt.updateChangedFlags; defaultBits is passed on unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CreditPack.screen(content, modifier, layoutInfo, state, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
