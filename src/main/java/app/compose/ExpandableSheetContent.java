/*
 * Function2 that calls state.b with the config, modifier, expanded flag, sheet value, both content
 * lambdas and the two height values captured at construction, plus the Composer it receives.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandableSheetContent implements Function2 {
    public final ka_2 state;
    public final bb_2 config;
    public final Modifier modifier;
    public final boolean expanded;
    public final ca_2 sheetValue;
    public final Function2 content;
    public final Function3 headerContent;
    /**
     * The two heights are passed to state.b in this order, min then max; invoke neither compares
     * nor clamps them.
     */
    public final float minHeight;
    public final float maxHeight;
    public final int changed;
    public final int defaultFlags;

    public ExpandableSheetContent(ka_2 state, bb_2 config, Modifier modifier, boolean expanded, ca_2 sheetValue,
            Function2 content, Function3 headerContent, float minHeight, float maxHeight, int changed,
            int defaultFlags) {
        this.state = state;
        this.config = config;
        this.modifier = modifier;
        this.expanded = expanded;
        this.sheetValue = sheetValue;
        this.content = content;
        this.headerContent = headerContent;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Two flag words are forwarded. The first has bit 0 set before updateChangedFlags, and the
        // second goes through updateChangedFlags as stored. They must stay in this order, since
        // state.b takes them as its last two arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        this.state.b(this.config, modifier, expanded, sheetValue, content, headerContent, minHeight, maxHeight,
                composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
