/*
 * Compose callback with no captured state that redraws the VIP banner through
 * ThemeComposablesKt.VipBanner. It ignores its incoming changed value and always passes
 * updateChangedFlags(1).
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SkinSelectComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ThemeComposablesKt.VipBanner(composer, changed);

        return Unit.INSTANCE;
    }
}
