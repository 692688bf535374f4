/*
 * Stores the modifier, the multi-select view model, the enabled flag, the play and stop callbacks
 * and both flag masks. On invoke it repeats the same MultiSelectDownloadScreen call as
 * ServiceControlsContent with the given Composer and returns Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.floating2.MultiSelectViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceControlsPreview implements Function2 {
    public final Modifier modifier;
    public final MultiSelectViewModel service;
    public final boolean enabled;
    public final Function0 onPlay;
    public final Function0 onStop;
    public final int changed;
    /**
     * Forwarded as it is; unlike changed, it gets no force bit and no updateChangedFlags step.
     */
    public final int changedMask;

    public ServiceControlsPreview(Modifier modifier, MultiSelectViewModel multiSelectViewModel, boolean enabled, Function0 onPlay, Function0 onStop, int changed, int changedMask) {
        this.modifier = modifier;
        this.service = multiSelectViewModel;
        this.enabled = enabled;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For a stored changed of 4, the value given to updateChangedFlags is 5, since 4|1 adds
        // the force bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DownloadComposables.INSTANCE.MultiSelectDownloadScreen(this.modifier, this.service, this.enabled, this.onPlay, this.onStop, composer, updatedFlags, this.changedMask);
        return Unit.INSTANCE;
    }
}
