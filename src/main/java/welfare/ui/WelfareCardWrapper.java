/*
 * Wrapper that renders WelfareDialogKt.WelfareContent with the modifier and WelfareViewModel
 * captured at construction. It serves as a Function2 taking a Composer and a changed value.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.main.WelfareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareCardWrapper implements Function2 {
    public final Modifier cardModifier;
    public final WelfareViewModel cardContent;

    /**
     * The third argument is ignored, so two instances with the same modifier and view model render
     * alike.
     */
    public WelfareCardWrapper(Modifier cardModifier, WelfareViewModel cardContent, int unused) {
        this.cardModifier = cardModifier;
        this.cardContent = cardContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; WelfareContent always receives
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelfareDialogKt.WelfareContent(this.cardModifier, this.cardContent, comp, flags);
        return Unit.INSTANCE;
    }
}
