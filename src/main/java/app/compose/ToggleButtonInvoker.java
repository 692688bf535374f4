/*
 * Re-runs ToggleComposables.toggleButton with checked and enabled flags, a click callback, a
 * modifier, an icon lambda and two colors captured at construction. The Composer is read from
 * invoke's first argument; the second is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleButtonInvoker implements kotlin.jvm.functions.Function2 {

    public final boolean checked;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function2 icon;

    public final long normalColor;

    public final long checkedColor;

    /**
     * The last int parameter is not stored, so it cannot affect the flags toggleButton receives.
     */
    public ToggleButtonInvoker(boolean checked, kotlin.jvm.functions.Function0 onClick,
                               androidx.compose.ui.Modifier modifier, boolean enabled,
                               kotlin.jvm.functions.Function2 icon, long normalColor, long checkedColor,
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
        Composer composer = (Composer) p1;
        // The flag word is always derived from the constant 24577 rather than from any argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        ToggleComposables.toggleButton(checked, onClick, modifier, enabled, icon, normalColor, checkedColor,
                composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
