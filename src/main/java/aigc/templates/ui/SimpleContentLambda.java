/*
 * Draws LoadingPlaceholder and captures nothing, so every instance behaves the same and each
 * invoke needs only the composer passed as its first argument.
 */
package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SimpleContentLambda implements Function2 {
    public SimpleContentLambda() {
        super();
    }

    /**
     * Ignores the second argument and always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.LoadingPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
