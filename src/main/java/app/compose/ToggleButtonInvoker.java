package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Deferred call to toggleButton. The constructor's last argument is dropped.
 */
public final class ToggleButtonInvoker implements app.functions.Function2 {

    public final boolean checked;

    public final app.functions.Function0 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public final boolean enabled;

    public final app.functions.Function2 icon;

    public final long normalColor;

    public final long checkedColor;

    public ToggleButtonInvoker(boolean checked, app.functions.Function0 onClick,
                               androidx.compose.ui.d_2 modifier, boolean enabled,
                               app.functions.Function2 icon, long normalColor, long checkedColor,
                               int unused) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // This fixed value replaces any caller flags, so none of them reach toggleButton.
        int flags = t2_2.b(24577);
        ToggleComposables.toggleButton(checked, onClick, modifier, enabled, icon, normalColor, checkedColor,
                composer, flags);
        return app.core.Unit.INSTANCE;
    }
}
