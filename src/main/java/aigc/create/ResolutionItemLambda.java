/*
 * Composable lambda that renders AigcCreateScreenKt.ResolutionItem from a captured value, selected
 * flag and click callback.
 */
package aigc.create;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ResolutionItemLambda implements Function2 {
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $value;

    /**
     * The leading int parameter is not stored.
     */
    public ResolutionItemLambda(int i, String str, Function0 function0, boolean z) {
        this.$value = str;
        this.$selected = z;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ResolutionItem takes the flags and Composer first, then the value, click callback and
        // selected flag, which differs from the field order here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // RecomposeScopeImplKt.updateChangedFlags(1) is passed in place of the incoming Integer.
        AigcCreateScreenKt.ResolutionItem(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$value, this.$onClick, this.$selected);
        return Unit.INSTANCE;
    }
}
