/*
 * Captures a PickerMediaItem, a boolean and two callbacks. On invoke it renders
 * AigcMediaPickerKt.AlbumPreviewPane with them, the Composer and a mask from
 * updateChangedFlags(1).
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import picker.PickerMediaItem;

public final class ToggleComposable implements kotlin.jvm.functions.Function2 {
    public final PickerMediaItem item;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onChecked;
    public final kotlin.jvm.functions.Function0 onClick;

    public ToggleComposable(
            PickerMediaItem pickerMediaItem, boolean z, kotlin.jvm.functions.Function0 onChecked, kotlin.jvm.functions.Function0 onClick, int i) {
        this.item = pickerMediaItem;
        this.enabled = z;
        this.onChecked = onChecked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // onChecked and onClick share the type Function0, so their order here decides which action
        // the pane wires to each callback.
        AigcMediaPickerKt.AlbumPreviewPane(
                this.item, this.enabled, this.onChecked, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
