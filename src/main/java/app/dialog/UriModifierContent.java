/*
 * A Function2 that composes ShareSheet for the stored Uri and Modifier with the given Composer,
 * ignoring the second argument. Its flags come from updateChangedFlags applied to a fixed value of
 * 49, not 1 as in the other renderers here.
 */
package app.dialog;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UriModifierContent implements Function2 {
    public final Uri uri;
    public final Modifier modifier;

    public UriModifierContent(Uri uri, Modifier modifier, int changed) {
        this.uri = uri;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        ShareSheetKt.ShareSheet(this.uri, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
