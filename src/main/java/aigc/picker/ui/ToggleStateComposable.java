package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

/**
 * Re-invokes RecentTabRow with the captured flag and callback.
 */
public final class ToggleStateComposable implements w40.p_2 {
    public final boolean flag;
    public final w40.a_2 callback;
    public final int flags;

    public ToggleStateComposable(int flags, w40.a_2 callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 1 and keeps the stored bits.
        int changed = t2_2.b(this.flags | 1);
        // RecentTabRow takes changed and composer before the callback and flag.
        AigcMediaPickerKt.RecentTabRow(changed, composer, this.callback, this.flag);
        return h40.d0_2.a;
    }
}
