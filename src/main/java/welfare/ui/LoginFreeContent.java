/*
 * Composable body for the login-free reward: it formats welfare_login_free_down_title_add with
 * loginState.getRewardTimes() and shows the text in a WelfareInfoDialog. The first callback, an
 * ActionLambda built from the context and loginState, is rebuilt when either of them changes. The
 * second, NodeNullLambda(3), is created once and reused. When Compose allows skipping,
 * skipToGroupEnd replaces the body.
 */
package welfare.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.download2.ActionLambda;
import app.download2.NodeNullLambda;

import graphics.util.ComposeStrings;

import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginFreeContent implements Function2 {
    public final LoginFreeUIState loginState;

    public final Context appContext;

    public LoginFreeContent(Context appContext, LoginFreeUIState loginState) {
        this.loginState = loginState;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object[] formatArgs = new Object[]{loginState.getRewardTimes()};
            String buttonText = ComposeStrings.stringResource(instagram.video.downloader.story.saver.ig.R.string.welfare_login_free_down_title_add, formatArgs, comp);

            Context context = appContext;
            // Bitwise | evaluates both comp.changedInstance and comp.changed on every pass, so neither check is
            // skipped.
            boolean inputsChanged = comp.changedInstance(context) | comp.changed(loginState);
            Object rowAction = comp.rememberedValue();
            Object empty = Composer.Companion.a;
            // Rebuilds when the context or loginState changed, or when the slot still holds the
            // empty marker on first composition.
            if (inputsChanged || rowAction == empty) {
                rowAction = new ActionLambda(2, context, loginState);
                comp.updateRememberedValue(rowAction);
            }

            Function0 handler = (Function0) rowAction;
            // This second slot has no key and is always read after the keyed one, so the
            // NodeNullLambda stays the same instance for as long as this composition lasts.
            Object remembered = comp.rememberedValue();
            if (remembered == empty) {
                remembered = new NodeNullLambda(3);
                comp.updateRememberedValue(remembered);
            }

            Function0 localValue = (Function0) remembered;
            WelfareDialogsKt.WelfareInfoDialog(buttonText, false, false, handler, localValue, null, comp, 24576, 38);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
