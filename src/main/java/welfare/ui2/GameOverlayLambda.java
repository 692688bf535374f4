/*
 * Wraps one GameWelfareContent.RenderGameCard call as a Function2 over a Composer and an Integer.
 * The constructor stores the modifier, game state and action. invoke casts its first argument to
 * Composer and passes those three fields on with it.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class GameOverlayLambda implements Function2 {
    public final Modifier modifier;
    public final GameUIState state;
    public final Function0 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Whatever Integer invoke receives, the changed bits handed on are always the constant 7
        // run through updateChangedFlags.
        GameWelfareContent.RenderGameCard(this.modifier, this.state, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public GameOverlayLambda(Modifier modifier, GameUIState state, Function0 action, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.action = action;
    }
}
