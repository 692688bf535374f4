/*
 * Captures the picker view model, a no-argument callback and a one-argument callback. On invoke it
 * renders AigcMediaPickerKt.AigcMediaPickerScreen with them and the given Composer, returning
 * kotlin.Unit.INSTANCE.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldComposable implements kotlin.jvm.functions.Function2 {
    public final AigcMediaPickerViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * onDismiss is a Function1, so AigcMediaPickerScreen calls it with one argument, while onClick
     * is a Function0 and takes none.
     */
    public final kotlin.jvm.functions.Function1 onDismiss;

    public ScaffoldComposable(AigcMediaPickerViewModel aigcMediaPickerViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i) {
        this.viewModel = aigcMediaPickerViewModel;
        this.onClick = function0;
        this.onDismiss = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcMediaPickerKt.AigcMediaPickerScreen(this.viewModel, this.onClick, this.onDismiss, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
