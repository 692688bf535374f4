/*
 * No-argument action that forwards the context, game state and reward source it captured to
 * WelfareDialogViewModel.openGameTask, then returns Unit.
 */
package welfare.ui;

import android.content.Context;

import app.welfare.data.AdFromSource;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameRewardClickAction implements Function0 {
    public final AdFromSource rewardState;
    public final GameUIState gameState;
    public final Context appContext;

    /**
     * The owner argument is not stored. Only the context and the two state objects are kept for
     * invoke.
     */
    public GameRewardClickAction(WelfareDialogViewModel owner, Context appContext, GameUIState gameState, AdFromSource rewardState) {
        this.appContext = appContext;
        this.gameState = gameState;
        this.rewardState = rewardState;
    }

    @Override
    public final Object invoke() {
        WelfareDialogViewModel.openGameTask(this.appContext, this.gameState, this.rewardState);
        return Unit.INSTANCE;
    }
}
