/*
 * Compose lambda that redraws the resolution popup by calling SettingsScreenKt.ResolutionPopup
 * with the visibility, title, item list and callbacks it was built with, so a recompose scope can
 * replay the call unchanged.
 */
package app.dialog;

import java.util.List;

public final class OptionsDialogComposable implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final String title;
    /**
     * Held by reference, not copied, so edits to the list show up on the next redraw.
     */
    public final List items;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;

    public OptionsDialogComposable(boolean visible, String title, List items, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, int changed) {
        this.visible = visible;
        this.title = title;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the constant 1 each time, not from the changed value passed to invoke.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The order must match ResolutionPopup's parameters: visibility, title, items, dismiss,
        // item click, confirm, cancel, composer and flags.
        SettingsScreenKt.ResolutionPopup(this.visible, this.title, this.items, this.onDismiss, this.onItemClick, this.onConfirm, this.onCancel, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
