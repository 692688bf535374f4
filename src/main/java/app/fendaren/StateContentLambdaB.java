package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes the dialog content with RecomposeScopeImplKt.updateChangedFlags(1) on every call. The int constructor argument is not
 * kept.
 */
public final class StateContentLambdaB implements Function2 {

    public final AdDialogFragment owner;

    public StateContentLambdaB(AdDialogFragment owner, int i) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.DialogContent(composer, i2);
        return Unit.INSTANCE;
    }
}
