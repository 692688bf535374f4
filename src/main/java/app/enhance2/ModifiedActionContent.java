/*
 * Re-calls SavedToAlbumDialog with the purchase view model, modifier, dismiss callback and save
 * callback captured at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedActionContent implements Function2 {
    public final PurchaseViewModel viewModel;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function1 onSave;

    public ModifiedActionContent(
            PurchaseViewModel viewModel,
            Modifier modifier,
            Function0 onDismiss,
            Function1 onSave,
            int changed
    ) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer, or the cast throws.
        Composer composer = (Composer) p1;
        // The flags are rebuilt from the constant 1 on each call rather than from the caller's int
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order follows SavedToAlbumDialog: view model, modifier, dismiss, save, then
        // composer and flags.
        PreviewScreensKt.SavedToAlbumDialog(
                viewModel, modifier, onDismiss, onSave, composer, changedFlags
        );
        return Unit.INSTANCE;
    }
}
