/*
 * Compose restart callback for BrowserMultiSelectedDialogKt.SelectAllRow. It takes the Composer as
 * its first argument and redraws the row with the captured click handler and enabled flag. The
 * integer passed to the constructor is not kept.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonRenderer(int defaultValue, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BrowserMultiSelectedDialogKt.SelectAllRow(this.onClick, this.enabled, composer, i);
        return Unit.INSTANCE;
    }
}
