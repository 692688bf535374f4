/*
 * Re-calls DontShowAgainRow with the captured flag and change callback.
 */
package aigc.hottemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean visible;
    public final Function1 onChange;

    public ToggleContent(boolean visible, Function1 onChange, int changed) {
        this.visible = visible;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the Composer argument is used; the int argument is unboxed and dropped.
        Composer composer = (Composer) p1;
        // The flags are always built from 48 | 1, which is 49, whatever changed value the
        // constructor received.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(48 | 1);
        AigcHotTemplateBottomSheetKt.DontShowAgainRow(this.visible, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
