/*
 * Restart lambda for the theme provider. When its scope reruns, it calls AppTheme.ProvideAppTheme
 * again with the stored content, layout modifier and variant, using the composer passed in.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.LayoutModifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Re-invokes the themed content with its captured arguments
public final class ComposeLayoutWrapper implements Function2 {
    public final Function2 content;
    public final int variant;
    public final LayoutModifier layoutHolder;

    public ComposeLayoutWrapper(Function2 function2, LayoutModifier layoutModifier, int i, int i2) {
        this.content = function2;
        this.layoutHolder = layoutModifier;
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags for the rerun come from updateChangedFlags applied to a fixed value.
        int i = RecomposeScopeImplKt.updateChangedFlags(49);
        AppTheme.ProvideAppTheme(this.content, this.layoutHolder, composer, i, this.variant);
        return Unit.INSTANCE;
    }
}
