/*
 * Wrapper that calls WelfareDialogsKt.WelfareInfoDialog with its captured values: a label, two
 * booleans, three callbacks and a flags int passed as the last argument. The changed value comes
 * from titleRes rather than from the caller.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareSectionWrapper implements Function2 {
    public final int flags;

    public final String label;

    public final boolean enabled;

    public final boolean checked;

    public final Function0 onPrimaryClick;

    public final Function0 onSecondaryClick;

    public final Function0 onTertiaryClick;

    public final int titleRes;

    /**
     * Both ints come last, titleRes before flags. Swapping them at a call site would send each to
     * the other's dialog parameter with no error.
     */
    public WelfareSectionWrapper(String label, boolean enabled, boolean checked, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, int titleRes, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.titleRes = titleRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        // titleRes, despite its name, feeds the changed value after an OR with 1: titleRes 6 gives
        // RecomposeScopeImplKt.updateChangedFlags(7). The incoming changed value is never read.
        int changedFlag = RecomposeScopeImplKt.updateChangedFlags(titleRes | 1);
        // flags, not changedFlag, is the last argument. The composer is the only value taken from
        // the incoming call.
        WelfareDialogsKt.WelfareInfoDialog(this.label, this.enabled, this.checked, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, comp, changedFlag, this.flags);
        return Unit.INSTANCE;
    }
}
