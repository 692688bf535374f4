/*
 * Wraps a layout modifier and theme settings so ComposeWrapper.TopBar can be called later with a
 * Composer; the Integer passed to invoke is checked for null only.
 */
package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme2.ThemeSettings;

import app.ui.components.LayoutModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.text.ComposeWrapper;

public final class TopBarLambda implements Function2 {
    public final ThemeSettings $state;
    public final LayoutModifier $this_TopBarLambda;

    /**
     * The leading int is not stored, and the settings arrive last even though they are assigned
     * first.
     */
    public TopBarLambda(int i, LayoutModifier layoutModifier, ThemeSettings themeSettings) {
        this.$state = themeSettings;
        this.$this_TopBarLambda = layoutModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // TopBar takes the flags first, then the composer, modifier and state, and the flags are
        // always updateChangedFlags(49).
        ComposeWrapper.TopBar(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.$this_TopBarLambda, this.$state);
        return Unit.INSTANCE;
    }
}
