/*
 * Compose callback that shows AigcReportBottomSheetKt.AigcReportBottomSheet with a stored enabled
 * flag, content lambda and dismiss callback. It forwards the same arguments and constant flag mask
 * as ContentToggleComposable, so the two make identical calls for identical inputs.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionContentComposable implements Function2 {

    public OptionContentComposable(boolean enabled, Function1 content, Function0 onDismiss, int changed) {
        this.enabled = enabled;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    public final boolean enabled;
    public final Function1 content;
    public final Function0 onDismiss;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Because the mask is fixed, changedArg has no effect beyond the Integer cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        AigcReportBottomSheetKt.AigcReportBottomSheet(this.enabled, this.content, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
