/*
 * Holds two booleans, a callback and a flags mask, and on invoke renders
 * AigcMediaPickerKt.AlbumTabRow with them and the given Composer.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    public FlagComposable(boolean enabled, boolean visible, kotlin.jvm.functions.Function0 callback, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike the wrappers that pass a bare 1, this ORs the stored flags with 1, so the
        // caller's bits survive and the lowest bit is set; flags 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AigcMediaPickerKt.AlbumTabRow(this.enabled, this.visible, this.callback, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
