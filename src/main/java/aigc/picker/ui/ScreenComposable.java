/*
 * Stores the permission view model and a flags mask, then renders
 * AigcGalleryPermissionDialogsKt.AigcGalleryPermissionDialogHost with them when invoked.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final AigcGalleryPermissionViewModel viewModel;
    public final int flags;

    public ScreenComposable(AigcGalleryPermissionViewModel galleryPermissionViewModel, int i) {
        this.viewModel = galleryPermissionViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, which keeps the caller's
        // bits; flags 0 yields 1 and flags 6 yields 7.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AigcGalleryPermissionDialogsKt.AigcGalleryPermissionDialogHost(this.viewModel, composer, value);
        return kotlin.Unit.INSTANCE;
    }
}
