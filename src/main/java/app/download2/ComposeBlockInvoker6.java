/*
 * Restart lambda that redraws the batch download dialog with the captured visibility, item list
 * and callbacks. Compose calls invoke with the composer and an int that is ignored.
 */
package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker6 implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onConfirm;

    /**
     * The flags parameter is dropped. The dialog's changed flags are always built from the
     * constant 1.
     */
    public ComposeBlockInvoker6(boolean visible, Function0 onDismiss, List items,
                                Function1 onSelect, Function0 onConfirm, int flags) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object c, Object s) {
        Composer composer = (Composer) c;
        ((Integer) s).intValue();
        int masked = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured list is handed over as is, so the dialog sees any later changes made to
        // that list object.
        BatchDownloadDialogKt.BatchDownloadDialog(this.visible, this.onDismiss,
                this.items, this.onSelect, this.onConfirm, composer, masked);
        return Unit.INSTANCE;
    }
}
