/*
 * Wraps the arguments for AigcMediaPickerKt.PickerTabs in a two-argument function, so the Compose
 * runtime can call it again later with a Composer. The constructor captures a tab, two flags and
 * three callbacks. invoke casts its first argument to Composer, passes each captured value through
 * in the order it was stored, and returns kotlin.Unit.INSTANCE.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final AigcMediaPickerViewModel.PickerTab settings;
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ContentComposable(
            AigcMediaPickerViewModel.PickerTab pickerTab, boolean z, boolean z2, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick,
            kotlin.jvm.functions.Function0 function04, int i) {
        this.settings = pickerTab;
        this.enabled = z;
        this.visible = z2;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passing a fixed 1 to updateChangedFlags sets the lowest bit of the mask handed to
        // PickerTabs, whatever flags the caller had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcMediaPickerKt.PickerTabs(
                this.settings,
                this.enabled,
                this.visible,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                composer,
                changed);
        return kotlin.Unit.INSTANCE;
    }
}
