/*
 * Compose restart lambda that redraws the email input from the captured modifier, title, hint,
 * leading and trailing callbacks and the two text styles. On each call it takes the composer from
 * the first argument and ignores the second. It sets the lowest bit of the stored flags and passes
 * the result of updateChangedFlags along with every captured value, then returns Unit.
 */
package app.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final Function1 leadingAction;
    public final Function1 trailingAction;
    public final String hint;
    public final a3.t0_2 titleStyle;
    public final a3.t0_2 textStyle;
    public final int flags;

    public LabeledTextContent(androidx.compose.ui.Modifier modifier, String title, Function1 leadingAction, Function1 trailingAction, String hint, a3.t0_2 titleStyle, a3.t0_2 textStyle, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.hint = hint;
        this.titleStyle = titleStyle;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments follow emailInput's order: hint comes after both callbacks, and the two
        // styles come last before the composer.
        FeedbackDialogKt.emailInput(this.modifier, this.title, this.leadingAction, this.trailingAction, this.hint, this.titleStyle, this.textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
