/*
 * Composable callback that passes its stored text, its color and the typography's t0_2 text style
 * to yd_2.c along with the Composer. When shouldExecute returns false, it calls skipToGroupEnd
 * instead.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;

import a3.t0_2;

import app.compose.yd_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTypography;

public final class TextComposable implements Function2 {
    public final AppTypography typography;
    public final String text;
    public final long color;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        // The first argument is false only when the low two bits of the flags equal 2, as with 2
        // or 6, while 0 or 3 gives true.
        if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            t0_2 textStyle = this.typography.textStyle;
            String string = this.text;
            yd_2.c(string, null, this.color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TextComposable(AppTypography appTypography, String string, long l2) {
        this.typography = appTypography;
        this.text = string;
        this.color = l2;
    }
}
