/*
 * Recomposition callback that calls showEnhancingPage again with three stored z0_2 values and a
 * click action, in the order they were given to the constructor.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import u70.z0_2;

public final class TripleSourceComposable implements Function2 {
    public final z0_2 first;
    public final z0_2 second;
    public final z0_2 third;
    public final Function0 onClick;

    public TripleSourceComposable(z0_2 commonFlow, z0_2 commonFlow2, z0_2 commonFlow3, Function0 function0, int i) {
        this.first = commonFlow;
        this.second = commonFlow2;
        this.third = commonFlow3;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matters: the three values share one type, so swapping them would still
        // compile but pass them to the wrong parameters of showEnhancingPage.
        PhotoEnhancingDialogKt.showEnhancingPage(this.first, this.second, this.third, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
