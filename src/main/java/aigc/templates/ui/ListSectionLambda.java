package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.l_2;
import w40.p_2;

import java.util.List;

/**
 * Same fields and same AllTemplatePage call as ListContentLambda.
 */
public final class ListSectionLambda implements p_2 {
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final l_2 onItemClick;
    public final a_2 onHeaderClick;

    public ListSectionLambda(List items, boolean enabled, boolean expanded, a_2 onHeaderClick, l_2 onItemClick, int mask) {
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onHeaderClick = onHeaderClick;
        this.onItemClick = onItemClick;
    }

    /**
     * onHeaderClick is passed before onItemClick, in the same order the constructor takes them.
     * The second argument is ignored.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplatePage(this.items, this.enabled, this.expanded, this.onHeaderClick, this.onItemClick, composer, t2_2.b(n));
        return d0_2.a;
    }
}
