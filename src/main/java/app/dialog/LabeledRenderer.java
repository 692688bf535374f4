/*
 * Compose restart callback for BrowserMultiSelectedDialogKt.SelectableOption. Given the Composer
 * as its first argument, it redraws one option with the captured label, click handler and enabled
 * flag. The constructor's leading integer is not stored, and the call passes the handler before
 * the enabled flag.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledRenderer implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public LabeledRenderer(int defaultValue, String label, Function0 function0, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = function0;
    }


    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BrowserMultiSelectedDialogKt.SelectableOption(this.label, this.onClick, this.enabled, composer, i);
        return Unit.INSTANCE;
    }
}
