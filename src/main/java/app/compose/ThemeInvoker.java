/*
 * Re-runs SectionComposables.themedSection with a captured SectionContent and modifier, taking the
 * Composer from invoke's first argument and ignoring the second.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.LayoutModifier;

public final class ThemeInvoker implements kotlin.jvm.functions.Function2 {

    public final SectionContent content;

    public final androidx.compose.ui.Modifier modifier;

    public final int changedFlags;

    public ThemeInvoker(SectionContent content, androidx.compose.ui.Modifier modifier, int changedFlags) {
        LayoutModifier selector = ExtractorProvider.defaultValue;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LayoutModifier selector = ExtractorProvider.defaultValue;

        Composer composer = (Composer) p1;
        // Bit 0 of changedFlags is forced on and the result is adjusted by updateChangedFlags;
        // this is the only flag word themedSection receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SectionComposables.themedSection(content, modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
