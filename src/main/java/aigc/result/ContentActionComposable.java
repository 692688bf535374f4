/*
 * Compose callback that renders AigcReportBottomSheetKt.AigcReportContent with a stored action and
 * a one-argument content lambda. Invoke casts the Composer, requires the changed argument to be an
 * Integer and forwards the captured values.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentActionComposable implements Function2 {
    public final Function1 content;

    public ContentActionComposable(int changed, Function0 action, Function1 content) {
        this.content = content;
        this.action = action;
    }

    public final Function0 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are recomputed from the constant 1 on every call, so the caller's changed
        // value never reaches AigcReportContent.
        AigcReportBottomSheetKt.AigcReportContent(
            RecomposeScopeImplKt.updateChangedFlags(1),
            composer,
            this.action,
            this.content
        );
        return Unit.INSTANCE;
    }
}
