/*
 * Packs a notificationSection call, with its modifier, notification state and action, into a
 * two-argument function over a Composer and an Integer. invoke casts the first argument and calls
 * NotificationCardKtKt.notificationSection.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class NotificationScreenLambda implements Function2 {
    public final Modifier modifier;
    public final NotificationUIState state;
    public final Function0 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flag value is the constant 7 through updateChangedFlags, so each invocation hands on
        // identical bits.
        NotificationCardKtKt.notificationSection(this.modifier, this.state, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public NotificationScreenLambda(Modifier modifier, NotificationUIState state, Function0 action, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.action = action;
    }
}
