/*
 * Composable lambda that renders one of four screens chosen by type: the share sheet for a
 * ShareOptionHandler, the member center for a MemberCenterActivity, the batch download screen for
 * a Modifier, or the purchase content for a PurchaseTransparentActivity. The extra field carries
 * the owner for the chosen screen and is cast on each invoke. Every branch except the Modifier one
 * first checks the composer's skip rule and otherwise jumps to the group end; the Modifier branch
 * always renders. MemberContent creates instances of this class for the share handler and for the
 * member center activity.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions.SwitchAction;
import app.batchdownload.BatchDownloadScreenKt;
import aigc.ui.ClickActions;
import app.compose.MemberCenterLambda;
import app.membercenter.ui.MemberCenterComposeKt;
import app.member.MemberClickHandler;
import app.share.ShareData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import selnevia.instagram.video.downloader.photo.floating.PurchaseTransparentActivity;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;

public final class MemberCenterContent implements Function2 {
    public final int type;
    public final Object extra;

    /**
     * Overload for a Modifier. The int is ignored and type is fixed at 2. Java picks the more
     * specific Modifier parameter, so any call with a Modifier-typed value lands here whatever
     * number is passed.
     */
    public MemberCenterContent(Modifier modifier, int i) {
        this.type = 2;
        this.extra = modifier;
    }

    /**
     * General overload where i selects the screen. The values 0, 1 and 2 are handled explicitly,
     * and any other value falls through to the purchase content.
     */
    public MemberCenterContent(Object obj, int i) {
        this.type = i;
        this.extra = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // marker returned by the composer when nothing has been remembered yet
        Object empty = Composer.Companion.a;
        switch (this.type) {
            case 0: {
                ShareOptionHandler handler = (ShareOptionHandler) this.extra;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The content runs unless the low two flag bits equal 2 and the composer allows
                // skipping. For example, flags 2 make (2 & 3) != 2 false, so shouldExecute may
                // skip; flags 0 or 1 force the content to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ShareData shareRequest = handler.shareRequest;
                    boolean changed = composer.changedInstance(handler);
                    Object dismissAction = composer.rememberedValue();
                    // A new callback is built only when the handler instance changed or the slot
                    // is still empty, so ShareSheet gets the same callback objects across
                    // recompositions with the same handler.
                    if (changed || dismissAction == empty) {
                        dismissAction = new MemberCenterLambda(handler, 1);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 onDismiss = (Function0) dismissAction;
                    // Each remember block reads the next slot, so these blocks must run in the
                    // same order on every composition or stored callbacks end up with the wrong
                    // parameter.
                    boolean changed2 = composer.changedInstance(handler);
                    Object shareAction = composer.rememberedValue();
                    if (changed2 || shareAction == empty) {
                        shareAction = new ShareDialogLambda(handler);
                        composer.updateRememberedValue(shareAction);
                    }
                    // shareRequest is read from the handler on each run and is not remembered.
                    ShareSheetKt.ShareSheet(shareRequest, onDismiss, (Function1) shareAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MemberCenterActivity activity = (MemberCenterActivity) this.extra;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = MemberCenterActivity.DEFAULT_FLAGS;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Member state is read from the activity on each run and is not remembered, so
                    // a recomposition picks up its latest value.
                    boolean memberActive = activity.isMemberActive();
                    boolean changed = composer.changedInstance(activity);
                    Object first = composer.rememberedValue();
                    // Same remember pattern as the share sheet, here for five callbacks. Each
                    // callback is rebuilt only when the activity instance changes, and the slot
                    // order must stay fixed.
                    if (changed || first == empty) {
                        first = new SwitchAction(activity, 4);
                        composer.updateRememberedValue(first);
                    }
                    Function0 firstAction = (Function0) first;
                    boolean changed2 = composer.changedInstance(activity);
                    Object second = composer.rememberedValue();
                    if (changed2 || second == empty) {
                        second = new MemberCenterLambda(activity, 3);
                        composer.updateRememberedValue(second);
                    }
                    Function0 secondAction = (Function0) second;
                    boolean changed3 = composer.changedInstance(activity);
                    Object third = composer.rememberedValue();
                    if (changed3 || third == empty) {
                        third = new ClickActions(activity, 2);
                        composer.updateRememberedValue(third);
                    }
                    Function0 thirdAction = (Function0) third;
                    boolean changed4 = composer.changedInstance(activity);
                    Object click = composer.rememberedValue();
                    if (changed4 || click == empty) {
                        click = new MemberClickHandler(activity);
                        composer.updateRememberedValue(click);
                    }
                    Function1 clickHandler = (Function1) click;
                    boolean changed5 = composer.changedInstance(activity);
                    Object download = composer.rememberedValue();
                    if (changed5 || download == empty) {
                        download = new DownloadDialogLambda(activity, 1);
                        composer.updateRememberedValue(download);
                    }
                    // The five callbacks go to MemberCenterScreen by position, so reordering the
                    // remember blocks or the arguments would wire clicks to the wrong actions.
                    MemberCenterComposeKt.MemberCenterScreen(memberActive, firstAction, secondAction, thirdAction, clickHandler, (Function0) download, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are only checked for null. ScreenContent always receives
                // RecomposeScopeImplKt.updateChangedFlags(1).
                BatchDownloadScreenKt.ScreenContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any type other than 0, 1 or 2, so in that case extra must hold a
                // PurchaseTransparentActivity.
                PurchaseTransparentActivity activity = (PurchaseTransparentActivity) this.extra;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = PurchaseTransparentActivity.DEFAULT_VALUE;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    activity.showPurchaseContent(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
