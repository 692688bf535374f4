/*
 * Replays a QualityList call from a captured PostHeaderInfo, a list of variants, a selection
 * callback and two no-argument callbacks, using the fixed flags from updateChangedFlags(1).
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsWithHeaderContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $footer;
    public final Function0<Unit> $header;
    public final Function1 $onVariantSelected;
    public final PostHeaderInfo $state;
    /**
     * Held as Object and cast back to List at each invoke. Only a List can arrive through the
     * constructor, so the cast cannot fail.
     */
    public final Object $variants;

    public ItemsWithHeaderContent(PostHeaderInfo postHeaderInfo,
                           List list,
                           Function1 function1,
                           Function0 function0,
                           Function0 function02,
                           int changedParam) {
        this.$state = postHeaderInfo;
        this.$variants = list;
        this.$onVariantSelected = function1;
        this.$header = function0;
        this.$footer = function02;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Function0 stored in $header goes fourth and $footer goes fifth, matching the
        // constructor's fourth and fifth parameters.
        QualitySelectorDialogKt.QualityList(this.$state, (List) this.$variants, this.$onVariantSelected, this.$header, this.$footer, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
