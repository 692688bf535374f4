package app.dialog;

import java.util.List;

/**
 * Re-invokes OptionsDialog with the captured state and callbacks. The second argument must be an
 * Integer; its value never reaches the callee.
 */
public final class OptionsDialogComposable implements w40.p_2 {
    public final boolean visible;
    public final String title;
    public final List items;
    public final w40.a_2 onDismiss;
    public final w40.l_2 onItemClick;
    public final w40.a_2 onConfirm;
    public final w40.a_2 onCancel;

    public OptionsDialogComposable(boolean visible, String title, List items, w40.a_2 onDismiss, w40.l_2 onItemClick, w40.a_2 onConfirm, w40.a_2 onCancel, int changed) {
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
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(1);
        // onConfirm and onCancel share a type, so an order mistake here would compile silently.
        SettingsScreenKt.OptionsDialog(this.visible, this.title, this.items, this.onDismiss, this.onItemClick, this.onConfirm, this.onCancel, composer, flags);
        return h40.d0_2.a;
    }
}
