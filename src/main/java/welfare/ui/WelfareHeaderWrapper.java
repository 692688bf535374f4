/*
 * Wrapper that renders WelfareScreens.WelfareSheet for the WelfareDialogViewModel given at
 * construction, for use as a Function2 taking a Composer and a changed value.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareHeaderWrapper implements Function2 {

    public final WelfareDialogViewModel welfareViewModel;

    /**
     * The int argument is dropped, and the view model is the only state kept.
     */
    public WelfareHeaderWrapper(WelfareDialogViewModel welfareViewModel, int unused) {
        this.welfareViewModel = welfareViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; WelfareSheet always gets RecomposeScopeImplKt.updateChangedFlags(1) and the view model
        // given at construction.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelfareScreens.WelfareSheet(this.welfareViewModel, comp, flags);
        return Unit.INSTANCE;
    }
}
