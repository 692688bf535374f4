/*
 * Restart lambda that redraws LinkInputKt.LinkInputField from the captured text, progress, hint,
 * modifier and three callbacks when the Compose runtime calls it with a Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStringFloatLambda implements Function2 {
    public final String text;
    public final float progress;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final Function1 onResult;
    public final androidx.compose.ui.Modifier modifier;
    public final String hint;

    /**
     * Fields are assigned by position: the first Function1 becomes onValueChange and the second
     * becomes onResult, so swapping them at a call site swaps the callbacks without any error.
     */
    public ComposeStringFloatLambda(String str, float progress, Function1 function1, Function0 function0, Function1 function12, androidx.compose.ui.Modifier modifier, String str2, int defaults) {
        this.text = str;
        this.progress = progress;
        this.onValueChange = function1;
        this.onAction = function0;
        this.onResult = function12;
        this.modifier = modifier;
        this.hint = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The seven captured values go out in constructor order, followed by the Composer and
        // updateChangedFlags(1).
        LinkInputKt.LinkInputField(this.text, this.progress, this.onValueChange, this.onAction, this.onResult, this.modifier, this.hint, composer, flags);
        return Unit.INSTANCE;
    }
}
