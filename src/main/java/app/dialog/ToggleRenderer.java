/*
 * On each invoke the composer comes from the first argument. The captured changedFlags get their
 * lowest bit set before updateChangedFlags, so, for example, 4 becomes 5.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback for one ReasonSheetContentKt.ReasonRow, carrying the row's enabled, checked
 * and text state, padding and click handler.
 */
public final class ToggleRenderer implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    /**
     * textState holds an immutable TextFieldValue, so this renderer always redraws the text it was
     * built with.
     */
    public final TextFieldValue textState;
    /**
     * padding is a plain int passed straight through as ReasonRow's fourth argument.
     */
    public final int padding;
    public final Function0 onClick;
    public final int changedFlags;

    public ToggleRenderer(boolean enabled, boolean checked, TextFieldValue textState, int padding, Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.textState = textState;
        this.padding = padding;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ReasonSheetContentKt.ReasonRow(this.enabled, this.checked, this.textState, this.padding, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
