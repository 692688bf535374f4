/*
 * Replays a TitleBarKt.TitleBarContent call from stored arguments: the constructor captures the
 * modifier, painter, title, click handler and flags, and invoke hands them back with the Composer
 * it receives as its first argument.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.painter.Painter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerHeaderAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final Painter painter;
    public final String title;
    public final Function0 onClick;

    public BannerHeaderAction(Modifier modifier, Painter painter, String title, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        // The first argument must be a Composer, since any other type fails this cast.
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TitleBarKt.TitleBarContent(this.modifier, this.painter, this.title, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
