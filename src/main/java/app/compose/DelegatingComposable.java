/*
 * Function2 over a Composer that dispatches on a type code. Code 0 renders a Function2 through
 * mc_2.c, and code 1 renders FendaRenKt.closeButton with a Function0 click handler. Code 2, which
 * the ThemeColors constructor sets, draws s2_2.a with the theme's divider color. Codes 0 and 1
 * ignore the second argument and always pass updateChangedFlags(1); code 2 reads that argument as
 * the flags that decide whether to run or skip.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.fendaren.FendaRenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.ThemeColors;

public final class DelegatingComposable implements Function2 {
    public final int type;
    public final Object target;

    /**
     * target must be a Function2 for code 0 and a Function0 for code 1; any other code reaches the
     * ThemeColors cast in invoke and throws ClassCastException.
     */
    public DelegatingComposable(Function function, int changed, int type) {
        this.type = type;
        target = function;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (type) {
            case 0:
                {
                    Function2 content = (Function2) this.target;
                    Composer composer = (Composer) o;
                    mc_2.c(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onClick = (Function0) this.target;
                    Composer composer = (Composer) o;
                    FendaRenKt.closeButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ThemeColors colors = (ThemeColors) this.target;
                    Composer composer = (Composer) o;
                    int flags = (Integer) o1;
                    // The body runs only when composer.shouldExecute allows it for the low bit and for whether
                    // the two low bits equal 2. Otherwise composer.skipToGroupEnd is called.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        s2_2.a(null, 0.0F, colors.dividerColor, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public DelegatingComposable(ThemeColors colors) {
        type = 2;
        this.target = colors;
    }
}
