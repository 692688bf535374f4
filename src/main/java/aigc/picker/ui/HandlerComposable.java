package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

/**
 * Re-invokes SelectPhotoHeader with the captured callback.
 */
public final class HandlerComposable implements w40.p_2 {
    public final w40.a_2 callback;

    public HandlerComposable(int changedFlags, w40.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        // The changed value is always built from 1.
        AigcMediaPickerKt.SelectPhotoHeader(this.callback, composer, changed);
        return h40.d0_2.a;
    }
}
