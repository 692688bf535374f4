package aigc.create;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders AigcCreateScreenKt.AigcCreateScreen from the captured view model
 * and three action callbacks, passing them on in the order they were captured.
 */
public final class CreateScreenContent2 implements Function2 {
    public final Function0 $onAction1;
    public final Function0 $onAction2;
    public final Function0 $onAction3;
    public final AigcCreateViewModel $viewModel;

    /**
     * The trailing int parameter is not stored.
     */
    public CreateScreenContent2(AigcCreateViewModel viewModel, Function0 function01, Function0 function02, Function0 function03, int i) {
        this.$viewModel = viewModel;
        this.$onAction1 = function01;
        this.$onAction2 = function02;
        this.$onAction3 = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags passed on come from updateChangedFlags(1), not from the Integer
        // Compose supplied.
        AigcCreateScreenKt.AigcCreateScreen(this.$viewModel, this.$onAction1, this.$onAction2, this.$onAction3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
