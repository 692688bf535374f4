/*
 * Holds one callback, and on invoke renders AigcMediaPickerKt.SelectPhotoHeader with it and the
 * given Composer, returning kotlin.Unit.INSTANCE.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HandlerComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * changedFlags is not kept; invoke always passes the mask from updateChangedFlags(1) instead.
     */
    public HandlerComposable(int changedFlags, kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcMediaPickerKt.SelectPhotoHeader(this.callback, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
