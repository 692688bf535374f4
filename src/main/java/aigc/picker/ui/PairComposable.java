package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

/**
 * Re-invokes RationaleDialog with the captured callbacks and enabled flag.
 */
public final class PairComposable implements w40.p_2 {
    public final boolean enabled;
    public final w40.a_2 onConfirm;
    public final w40.a_2 onDismiss;

    public PairComposable(int changedFlags, w40.a_2 function0, w40.a_2 function02, boolean z) {
        this.enabled = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed value is always built from 1, whatever the constructor received.
        int changed = t2_2.b(1);
        ((Integer) obj2).intValue();
        AigcGalleryPermissionDialogsKt.RationaleDialog(changed, composer, this.onConfirm, this.onDismiss, this.enabled);
        return h40.d0_2.a;
    }
}
