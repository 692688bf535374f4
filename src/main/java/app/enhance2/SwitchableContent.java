/*
 * Composable content lambda that picks one of two screens by the second constructor int: 0 renders
 * the empty history view, and any other value renders the retain dialog from WelfareDialogKt2.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import welfare.ui.WelfareDialogKt2;

public final class SwitchableContent implements Function2 {
    public final int onItemClick;

    /**
     * Only the second int is kept and decides the branch. For example, new SwitchableContent(5, 0)
     * shows the empty history view.
     */
    public SwitchableContent(int i, int clickHandler) {
        this.onItemClick = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.onItemClick) {
            case 0:
                MediaEnhanceHistoryScreenKt.EmptyHistoryView(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                WelfareDialogKt2.showRetainDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

}
