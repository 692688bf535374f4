/*
 * Function2 that calls jd_2.a with the full set of text field arguments captured at construction,
 * plus the Composer it receives and three flag words. These are the title and change handler,
 * modifier, enabled and read-only flags, style, leading and trailing slots, visual transformation,
 * keyboard options and actions, line settings, shape and colors.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2 {
    public final String title;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final a3.t0_2 textStyle;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final f3.w0_2 visualTransformation;
    public final r0.x2_2 keyboardOptions;
    public final r0.w2_2 keyboardActions;
    /**
     * singleLine, maxLines and minLines are forwarded as they are; invoke does not check that
     * minLines is at most maxLines.
     */
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds a Shape, which is passed to jd_2.a right after minLines and before colors.
     */
    public final androidx.compose.ui.graphics.Shape layout;
    public final yc_2 colors;
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    public TextFieldRenderer(String title, Function1 onChange, Modifier modifier, boolean enabled, boolean readOnly,
            a3.t0_2 textStyle, Function2 leadingIcon, Function2 trailingIcon, f3.w0_2 visualTransformation,
            r0.x2_2 keyboardOptions, r0.w2_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.graphics.Shape layout, yc_2 colors, int changedFlags, int changedFlags2, int flags) {
        this.title = title;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.layout = layout;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The first flag word gets bit 0 set before updateChangedFlags, and the second is
        // transformed as stored. flags goes through unchanged as jd_2.a's last argument, and the
        // order must match jd_2.a's trailing parameters.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        jd_2.a(this.title, this.onChange, modifier, enabled, readOnly, textStyle, leadingIcon, trailingIcon,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, this.minLines, layout,
                colors, composer, updatedFlags, updatedFlags2, flags);
        return Unit.INSTANCE;
    }
}
