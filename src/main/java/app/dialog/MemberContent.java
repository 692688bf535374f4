/*
 * Composable lambda that builds the surroundings for MemberCenterContent. Type 0 wraps the share
 * sheet in the app theme using the handler's contentLambda. Any other type pairs the activity's
 * MemberCenterViewModel with LOCAL_VIEW_MODEL and renders the member center screen with that pair.
 * Both paths skip to the group end when the composer's skip rule allows it.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import app.ui.components.ComposableLambdaFactory;
import app.membercenter.ui.MemberCenterViewModel;
import app.membercenter.ui.MemberLocals;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;

public final class MemberContent implements Function2 {
    public final int type;
    public final Object extra;

    public MemberContent(Object obj, int i) {
        this.type = i;
        this.extra = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.type) {
            case 0:
                ShareOptionHandler shareOptionHandler = (ShareOptionHandler) this.extra;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The inner MemberCenterContent gets the same handler, so the theme content
                    // and the share sheet come from one ShareOptionHandler.
                    AppTheme.ProvideAppTheme(shareOptionHandler.contentLambda, ComposableLambdaFactory.create(1246524599, composer, new MemberCenterContent(shareOptionHandler, 0)), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MemberCenterActivity activity = (MemberCenterActivity) this.extra;
                int flags = MemberCenterActivity.DEFAULT_FLAGS;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The view model is taken from the activity's viewModelLazy on each run. It is
                    // then paired with LOCAL_VIEW_MODEL through provides and passed with the
                    // screen content to the provider call.
                    androidx.compose.runtime.d0_2.a(MemberLocals.LOCAL_VIEW_MODEL.provides((MemberCenterViewModel) activity.viewModelLazy.getValue()), ComposableLambdaFactory.create(2138643984, composer, new MemberCenterContent(activity, 1)), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
