package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.p_2;

/**
 * Stateless, so every call renders the same LoadingPlaceholder.
 */
public final class SimpleContentLambda implements p_2 {
    public SimpleContentLambda() {
        super();
    }

    /**
     * Ignores the second argument and always passes t2_2.b(1).
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.LoadingPlaceholder(composer, t2_2.b(n));
        return d0_2.a;
    }
}
