package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import base.Unit;

import functions.Function2;

/**
 * Renders VipBanner. No state is captured, so every invoke makes the identical call.
 */
public final class SkinSelectComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = t2_2.b(1);
        ThemeComposablesKt.VipBanner(composer, changed);

        return Unit.INSTANCE;
    }
}
