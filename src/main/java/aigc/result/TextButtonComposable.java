/*
 * Compose callback that renders AigcReportBottomSheetKt.ReportOption with a stored label, click
 * action and visibility flag. ReportOption takes the flags and Composer first, then text, onClick
 * and visible, so the call order differs from the constructor's.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonComposable implements Function2 {
    public final String text;
    public final boolean visible;
    public final Function0 onClick;

    public TextButtonComposable(int changed, String text, Function0 onClick, boolean visible) {
        this.text = text;
        this.visible = visible;
        this.onClick = onClick;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from updateChangedFlags(1); changedArg only has to be an Integer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcReportBottomSheetKt.ReportOption(changedFlags, composer, this.text, this.onClick, this.visible);
        return Unit.INSTANCE;
    }
}
