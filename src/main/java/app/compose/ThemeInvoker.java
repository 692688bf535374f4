package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.ui.components.LayoutModifier;

/**
 * Deferred call to themedSection. Bit 0 is forced on in the stored flags on each call, and p2 is
 * never read.
 */
public final class ThemeInvoker implements app.functions.Function2 {

    public final SectionContent content;

    public final androidx.compose.ui.d_2 modifier;

    public final int changedFlags;

    public ThemeInvoker(SectionContent content, androidx.compose.ui.d_2 modifier, int changedFlags) {
        LayoutModifier selector = ExtractorProvider.defaultValue;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LayoutModifier selector = ExtractorProvider.defaultValue;

        j_2 composer = (j_2) p1;
        int flags = t2_2.b(changedFlags | 1);
        SectionComposables.themedSection(content, modifier, composer, flags);
        return app.core.Unit.INSTANCE;
    }
}
