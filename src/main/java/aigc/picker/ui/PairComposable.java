/*
 * Captures confirm and dismiss callbacks plus a boolean, and on invoke renders
 * AigcGalleryPermissionDialogsKt.RationaleDialog with them and the given Composer.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public PairComposable(int changedFlags, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, boolean z) {
        this.enabled = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) obj2).intValue();
        // RationaleDialog takes the changed mask and the Composer first and the boolean last.
        // onConfirm and onDismiss are both Function0, so swapping them would still compile.
        AigcGalleryPermissionDialogsKt.RationaleDialog(changed, composer, this.onConfirm, this.onDismiss, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
