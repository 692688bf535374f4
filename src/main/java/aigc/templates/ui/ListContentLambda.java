package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.l_2;
import w40.p_2;

import java.util.List;

/**
 * Holds the arguments for AllTemplatePage so the same page can be rendered again. Identical in
 * behaviour to ListSectionLambda.
 */
public final class ListContentLambda implements p_2 {
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final l_2 onItemClick;
    public final a_2 onHeaderClick;

    public ListContentLambda(List items, boolean enabled, boolean expanded, a_2 onHeaderClick, l_2 onItemClick, int mask) {
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onHeaderClick = onHeaderClick;
        this.onItemClick = onItemClick;
    }

    /**
     * The second argument is ignored and 1 goes through t2_2.b instead. A first argument that is
     * not a Composer throws ClassCastException.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplatePage(this.items, this.enabled, this.expanded, this.onHeaderClick, this.onItemClick, composer, t2_2.b(n));
        return d0_2.a;
    }
}
