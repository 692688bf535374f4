/*
 * Composable body for the notification reward, which uses the ad_free_time string formatted with
 * notificationState.getRewardTime() as the WelfareInfoDialog message. The first callback,
 * StartupConfigInit(5), sits in an unkeyed slot and is created once. The second, a DispatchLambdaF
 * over the view model, is rebuilt whenever the view model instance changes. The two slots are read
 * in this fixed order on every pass.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;

import app.aigc.cache.StartupConfigInit;
import app.purchase.ui.DispatchLambdaF;
import graphics.util.ComposeStrings;

import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationWelfareContent implements Function2 {
    public final NotificationUIState notificationState;

    public final WelfareDialogViewModel viewModel;

    public NotificationWelfareContent(NotificationUIState notificationState, WelfareDialogViewModel viewModel) {
        this.notificationState = notificationState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object[] formatArgs = new Object[]{notificationState.getRewardTime()};
            String message = ComposeStrings.stringResource(instagram.video.downloader.story.saver.ig.R.string.ad_free_time, formatArgs, comp);

            Object rowAction = comp.rememberedValue();
            Object empty = Composer.Companion.a;
            // There is no key here, so only the empty marker on first composition creates the
            // action.
            if (rowAction == empty) {
                rowAction = new StartupConfigInit(5);
                comp.updateRememberedValue(rowAction);
            }

            Function0 clickAction = (Function0) rowAction;
            WelfareDialogViewModel handler = this.viewModel;
            // changedInstance compares by identity, so a new view model object rebuilds the
            // callback even if it is equal to the old one.
            boolean handlerChanged = comp.changedInstance(handler);
            Object rowCallback = comp.rememberedValue();
            if (handlerChanged || rowCallback == empty) {
                rowCallback = new DispatchLambdaF(handler, 4);
                comp.updateRememberedValue(rowCallback);
            }

            Function0 longClickAction = (Function0) rowCallback;
            WelfareDialogsKt.WelfareInfoDialog(message, false, false, clickAction, longClickAction, null, comp, 3120, 36);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
