/*
 * Captures a label, an enabled flag and a click callback and, when invoked with a Composer, draws
 * DownloadComposables.SelectionButton with them and returns Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelButtonContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public LabelButtonContent(int flags, String label, Function0 onClick, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are fixed at updateChangedFlags(1), so no stored changed mask is forwarded.
        DownloadComposables.SelectionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.label, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
