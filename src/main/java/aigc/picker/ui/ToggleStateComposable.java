/*
 * Holds a callback, a boolean and a flags mask, and renders AigcMediaPickerKt.RecentTabRow with
 * them on invoke.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleStateComposable implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    public ToggleStateComposable(int flags, kotlin.jvm.functions.Function0 callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps the caller's bits and sets the lowest one; flags 2 yields 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in the constructor's order, with the Composer after the mask: mask,
        // Composer, callback, boolean.
        AigcMediaPickerKt.RecentTabRow(changed, composer, this.callback, this.flag);
        return kotlin.Unit.INSTANCE;
    }
}
