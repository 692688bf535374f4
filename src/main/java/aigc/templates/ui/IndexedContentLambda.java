package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

import java.util.List;

/**
 * The constructor takes index first, but TemplateTabRow gets the index, then the t2_2.b value,
 * then the composer.
 */
public final class IndexedContentLambda implements p_2 {
    public final List entries;
    public final int index;
    public final l_2 onSelect;

    public IndexedContentLambda(int index, int mask, List entries, l_2 onSelect) {
        this.entries = entries;
        this.index = index;
        this.onSelect = onSelect;
    }

    /**
     * Entries and onSelect come last in this call, after the composer.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        List entries = this.entries;
        l_2 onSelect = this.onSelect;
        Composer composer = (Composer) composerArg;
        int n = this.index;
        int n2 = 1;
        AllTemplateScreenKt.TemplateTabRow(n, t2_2.b(n2), composer, entries, onSelect);
        return d0_2.a;
    }
}
