/*
 * Restart lambda that redraws HowToDownloadDialog with the captured flag, number, modifier and
 * both actions when the Compose runtime passes in a Composer; its body matches
 * ComposeBoolIntLambda.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBoolIntLambdaB implements Function2 {
    public final boolean flag;
    public final int number;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeBoolIntLambdaB(boolean flag, int number, androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, int defaults) {
        this.flag = flag;
        this.number = number;
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Whatever mask the runtime supplies as the second argument, the dialog gets
        // updateChangedFlags(1), so the outcome never depends on that argument beyond its cast to
        // Number.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        HowToDownloadDialog.show(this.flag, this.number, this.modifier, this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
