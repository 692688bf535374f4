/*
 * No-argument click adapter that passes ThemeMode.SYSTEM to the stored one-argument callback, so a
 * handler that takes a mode can serve a fixed system-mode option.
 */
package app.theme.preview;

import app.themes.skin.ThemeMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SystemSelectAction implements Function0 {
    public final Function1 callback;

    public SystemSelectAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke(ThemeMode.SYSTEM);
        return Unit.INSTANCE;
    }
}
