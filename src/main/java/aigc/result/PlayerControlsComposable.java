/*
 * Compose callback that renders AigcResultScreenKt.AigcPreviewScreen from an AigcResultViewModel
 * and four callbacks. The constructor captures them, and invoke forwards them in the same order
 * together with the Composer and flags derived from the constant 1.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsComposable implements Function2 {
    public final AigcResultViewModel state;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onSeek;

    /**
     * All four callbacks share the type Function0, so passing them in the wrong order compiles but
     * connects each one to the wrong AigcPreviewScreen parameter.
     */
    public PlayerControlsComposable(AigcResultViewModel state, Function0 onPlay, Function0 onPause, Function0 onStop, Function0 onSeek, int changed) {
        this.state = state;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onSeek = onSeek;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // The incoming changed value is only required to be an Integer; the flags sent on are
        // always updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcResultScreenKt.AigcPreviewScreen(
            this.state,
            this.onPlay,
            this.onPause,
            this.onStop,
            this.onSeek,
            composer,
            changedFlags
        );

        return Unit.INSTANCE;
    }
}
