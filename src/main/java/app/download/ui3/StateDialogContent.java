/*
 * Holds a media select item, a visible flag and a dismiss callback; when invoked with a Composer,
 * it draws DownloadComposables.MediaItemCard from them and returns Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateDialogContent implements Function2 {
    public final MediaSelectItem state;
    public final boolean visible;
    public final Function0 onDismiss;

    public StateDialogContent(MediaSelectItem mediaSelectItem, boolean visible, Function0 onDismiss, int flags) {
        this.state = mediaSelectItem;
        this.visible = visible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the force bit 1 goes through updateChangedFlags, and no stored mask is mixed in.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadComposables.MediaItemCard(this.state, this.visible, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
