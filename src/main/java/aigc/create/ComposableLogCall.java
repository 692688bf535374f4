package aigc.create;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders AigcCreateScreenKt.ResolutionInfoRow from the captured value,
 * scaled label and click callback each time Compose calls it with a Composer.
 */
public final class ComposableLogCall implements Function2 {
    public final Function0 $onClick;
    public final String $value;
    public final String $valueLabelScale10;

    /**
     * The trailing int parameter is not stored.
     */
    public ComposableLogCall(String str, String str2, Function0 function0, int i) {
        this.$value = str;
        this.$valueLabelScale10 = str2;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Compose passes the Composer first and an Integer of changed flags second; that Integer
        // is unboxed but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This row passes 385 to RecomposeScopeImplKt.updateChangedFlags, not the 1 used by the sibling lambdas.
        AigcCreateScreenKt.ResolutionInfoRow(this.$value, this.$valueLabelScale10, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
