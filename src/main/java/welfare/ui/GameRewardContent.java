/*
 * Composable body that shows a WelfareInfoDialog for a game reward, with its text formatted from
 * gameState.getRewardTime() through the ad_free_time string. It remembers two callbacks: a
 * HistoryReportAction keyed on the context and gameState, and a CreditsPurchaseHelper keyed on the
 * view model. These become the fourth and fifth dialog arguments. When Compose allows skipping,
 * skipToGroupEnd replaces the whole body.
 */
package welfare.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.callbacks2.CreditsPurchaseHelper;
import app.credits.ui.HistoryReportAction;

import graphics.util.ComposeStrings;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameRewardContent implements Function2 {
    public final GameUIState gameState;

    public final Context appContext;

    public final WelfareDialogViewModel viewModel;

    public GameRewardContent(GameUIState gameState, Context appContext, WelfareDialogViewModel callback) {
        this.gameState = gameState;
        this.appContext = appContext;
        this.viewModel = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object[] formatArgs = new Object[]{gameState.getRewardTime()};
            String buttonText = ComposeStrings.stringResource(instagram.video.downloader.story.saver.ig.R.string.ad_free_time, formatArgs, comp);

            Context context = appContext;
            // Bitwise | runs both checks on every pass. Compose's changed calls record their
            // inputs in the slot table, so each call must run every time to keep those records in
            // step.
            boolean inputsChanged = comp.changedInstance(context) | comp.changed(gameState);
            Object remembered = comp.rememberedValue();
            Object empty = Composer.Companion.a;
            // The handler is rebuilt when either input changed, or on first composition when the
            // slot still holds the empty marker.
            if (inputsChanged || remembered == empty) {
                remembered = new HistoryReportAction(1, context, gameState);
                comp.updateRememberedValue(remembered);
            }

            Function0 handler = (Function0) remembered;
            WelfareDialogViewModel dispatchA = this.viewModel;
            boolean viewModelChanged = comp.changedInstance(dispatchA);
            Object dispatchB = comp.rememberedValue();
            // Same pattern for a second slot, keyed only on the view model instance. The slot
            // reads must keep this order across recompositions.
            if (viewModelChanged || dispatchB == empty) {
                dispatchB = new CreditsPurchaseHelper(dispatchA, 5);
                comp.updateRememberedValue(dispatchB);
            }

            Function0 dispatch = (Function0) dispatchB;
            WelfareDialogsKt.WelfareInfoDialog(buttonText, false, false, handler, dispatch, null, comp, 0, 38);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
