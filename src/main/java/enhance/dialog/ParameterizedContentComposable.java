/*
 * Recomposition callback that calls PremiumScreen again with the stored integer, content callback
 * and click action, using flags built from 1.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContentComposable implements Function2 {
    /**
     * Passed as PremiumScreen's first argument, the same position that ActionButtonComposable
     * fills with the dialog's title resource.
     */
    public final int mode;
    public final Function1 content;
    public final Function0 onClick;

    public ParameterizedContentComposable(int i, Function1 function1, Function0 function0, int i2) {
        this.mode = i;
        this.content = function1;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt.PremiumScreen(this.mode, this.content, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
