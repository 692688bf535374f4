package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

/**
 * Re-invokes PickerTabs with the captured tab, flags and three handlers.
 */
public final class ContentComposable implements w40.p_2 {
    public final AigcMediaPickerViewModel.PickerTab settings;
    public final boolean enabled;
    public final boolean visible;
    public final w40.a_2 onClick;
    public final w40.a_2 onLongClick;
    public final w40.a_2 onDismiss;

    public ContentComposable(
            AigcMediaPickerViewModel.PickerTab pickerTab, boolean z, boolean z2, w40.a_2 onClick, w40.a_2 onLongClick,
            w40.a_2 function04, int i) {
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
        int changed = t2_2.b(1);
        // Arguments follow constructor order. onClick, onLongClick and onDismiss share one type,
        // so swapping them compiles but wires the wrong handler.
        AigcMediaPickerKt.PickerTabs(
                this.settings,
                this.enabled,
                this.visible,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                composer,
                changed);
        return h40.d0_2.a;
    }
}
