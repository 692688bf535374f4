/*
 * Restart lambda that redraws BatchDownloadDialogKt.NumberedTipRow with the captured number and
 * text whenever Compose calls it with a Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStringLambda implements Function2 {
    public final int number;
    public final String text;

    public ComposeStringLambda(int num, String str, int defaults) {
        this.number = num;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are always updateChangedFlags(1), independent of the int the runtime supplies.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BatchDownloadDialogKt.NumberedTipRow(this.number, this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
