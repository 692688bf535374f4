/*
 * Captures a typography and a color scheme, and on invoke renders
 * AigcGalleryPermissionDialogsKt.RationaleDialogContent with them and the given Composer,
 * returning kotlin.Unit.INSTANCE.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.AppColorScheme;
import app.theme.AppTypography;

public final class DialogComposable implements kotlin.jvm.functions.Function2 {
    public final AppTypography model;
    public final AppColorScheme state;

    public DialogComposable(AppTypography appTypography, AppColorScheme appColorScheme, int i) {
        this.model = appTypography;
        this.state = appColorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, makes
        // invoke throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        AigcGalleryPermissionDialogsKt.RationaleDialogContent(model, state, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
