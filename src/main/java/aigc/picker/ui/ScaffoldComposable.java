package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

/**
 * Re-invokes AigcMediaPickerScreen with the captured view model and handlers.
 */
public final class ScaffoldComposable implements w40.p_2 {
    public final AigcMediaPickerViewModel viewModel;
    public final w40.a_2 onClick;
    public final w40.l_2 onDismiss;

    public ScaffoldComposable(AigcMediaPickerViewModel aigcMediaPickerViewModel, w40.a_2 function0, w40.l_2 function1, int i) {
        this.viewModel = aigcMediaPickerViewModel;
        this.onClick = function0;
        this.onDismiss = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = t2_2.b(1);
        // The changed value is always built from 1. onDismiss is a one-argument function.
        AigcMediaPickerKt.AigcMediaPickerScreen(this.viewModel, this.onClick, this.onDismiss, composer, flags);
        return h40.d0_2.a;
    }
}
