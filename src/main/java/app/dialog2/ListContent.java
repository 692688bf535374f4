/*
 * Replays VariantChips with a captured selected index, variant list and selection callback,
 * reusing the caller's changed mask with bit 0 forced on.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2<Composer, Integer, Unit> {
    public final int $selectedIndex;
    public final int $$changed;
    public final Function1 $onVariantSelected;
    /**
     * Stored as Object and cast to List at invoke; only a List can arrive through the constructor.
     */
    public final Object $variants;

    public ListContent(int selectedIndex, int changedParam, List list, Function1 function1) {
        this.$selectedIndex = selectedIndex;
        this.$variants = list;
        this.$onVariantSelected = function1;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // VariantChips takes the flags second and the composer third, ahead of the list and the
        // callback, which differs from the composer-then-flags order of most calls here.
        QualitySelectorDialogKt.VariantChips($selectedIndex, iUpdateChangedFlags, composer2, (List) $variants, $onVariantSelected);
        return Unit.INSTANCE;
    }
}
