package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import picker.PickerMediaItem;

/**
 * Re-invokes AlbumPreviewPane for one picker item.
 */
public final class ToggleComposable implements w40.p_2 {
    public final PickerMediaItem item;
    public final boolean enabled;
    public final w40.a_2 onChecked;
    public final w40.a_2 onClick;

    public ToggleComposable(
            PickerMediaItem pickerMediaItem, boolean z, w40.a_2 onChecked, w40.a_2 onClick, int i) {
        this.item = pickerMediaItem;
        this.enabled = z;
        this.onChecked = onChecked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        // onChecked and onClick share one type. Keep this order or the check and click handlers
        // swap.
        AigcMediaPickerKt.AlbumPreviewPane(
                this.item, this.enabled, this.onChecked, this.onClick, composer, changed);
        return h40.d0_2.a;
    }
}
