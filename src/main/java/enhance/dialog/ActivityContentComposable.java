/*
 * Recomposition callback that calls InterceptContent again with the stored credits view model; the
 * incoming integer is only checked to be an Integer.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.enhance2.AigcCreditsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentComposable implements Function2 {
    public final AigcCreditsViewModel source;

    public ActivityContentComposable(AigcCreditsViewModel aigcCreditsViewModel, int i) {
        this.source = aigcCreditsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from 1 through updateChangedFlags, as restart calls do, rather than
        // from the integer this method receives.
        EnhanceInterceptContentKt.InterceptContent(this.source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
