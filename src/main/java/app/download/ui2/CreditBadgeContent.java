/*
 * Composable content lambda that loads a Painter from a guide step's iconRes and draws it tinted
 * with the colour scheme's iconTint. The step and scheme are captured at construction and read on
 * each invocation. invoke returns Unit whether it draws or skips.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;

import app.guide.GuideMethodStep;
import app.theme.AppColorScheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CreditBadgeContent implements Function2 {
    public final GuideMethodStep step;
    public final AppColorScheme colors;

    public CreditBadgeContent(GuideMethodStep guideMethodStep, AppColorScheme appColorScheme) {
        this.step = guideMethodStep;
        this.colors = appColorScheme;
    }

    /**
     * When composer.shouldExecute returns false, only composer.skipToGroupEnd() runs. Otherwise the step's iconRes is drawn
     * with 16 passed to g_2.l and the scheme's iconTint, both read again on each pass.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the first argument is false, and with changed = 0 or 1 it is true;
        // changed & 1 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.ui.graphics.painter.Painter painter = v2.c_2.a(this.step.iconRes, 0, composer);
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 16);
            long tint = this.colors.iconTint;
            a0.y0_2.a(painter, null, modifier, null, null, 0.0f, new x1.y_2(tint, 5), composer, 432, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
