/*
 * Holds the arguments of one TitleBarKt.TitleBarWithIcon call and replays that call when invoked
 * with a Composer, so the same icon title bar can be composed again from stored values. Invoke
 * passes the values back in constructor order, adding the composer and a changed word derived from
 * the stored flags.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.painter.Painter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerContentAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final Painter painter;
    public final String contentDescription;
    public final float width;
    public final Function0 onClick;

    public BannerContentAction(Modifier modifier, Painter painter, String contentDescription, float width, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.width = width;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Setting bit 0 means a stored 6 goes in as 7, while a stored 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TitleBarKt.TitleBarWithIcon(this.modifier, this.painter, this.contentDescription, this.width, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
