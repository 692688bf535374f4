/*
 * Composable lambda with two behaviors picked by kind. Kind 0 shows the intercept content for an
 * EnhanceInterceptDialog's view model. Any other kind builds the ad-free paywall for an
 * AdFreeActivity. It gets the activity-scoped AdFreeViewModel, remembers five callbacks in a fixed
 * slot order and hands them to PaywallScreen. Callbacks tied to the activity are rebuilt when the
 * activity instance changes; the two that capture nothing from it are created once and kept.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;

import app.purchase.screens.AdFreeLinkHandler;
import app.purchase.screens.AdFreeRetainCloseLogger;
import app.purchase.screens.AdFreeRetainHandler;
import app.purchase.screens.AdFreeViewModel;
import app.purchase.ui.PaywallKt;
import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.welfare.WelfareFunctionSwitch;

public final class AdFreeScreenComposable implements Function2 {
    /**
     * Selects the branch in invoke. Kind 0 expects target to be an EnhanceInterceptDialog and any
     * other kind expects an AdFreeActivity; a mismatch fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdFreeScreenComposable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                EnhanceInterceptDialog enhanceInterceptDialog = (EnhanceInterceptDialog) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The group is skipped when the low two bits of the flags are 2 and no
                // recomposition is forced.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    EnhanceInterceptContentKt.InterceptContent(enhanceInterceptDialog.getViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AdFreeActivity activity = (AdFreeActivity) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // ViewModelProvider returns the same instance for this activity on each
                    // recomposition and across configuration changes, so the paywall state
                    // survives them.
                    AdFreeViewModel adFreeViewModel = new androidx.lifecycle.ViewModelProvider(activity).get(AdFreeViewModel.class);
                    Object rememberedValue = composer2.rememberedValue();
                    Object obj4 = Composer.Companion.getEmpty();
                    // This is compared only against the empty marker because
                    // WelfareFunctionSwitch(1) depends on no changing input, so it is created once
                    // for this slot.
                    if (rememberedValue == obj4) {
                        rememberedValue = new WelfareFunctionSwitch(1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    boolean changed = composer2.changed(activity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Rebuilt when a different activity instance arrives, so the link handler
                    // never keeps the old activity.
                    if (changed || rememberedValue2 == obj4) {
                        rememberedValue2 = new AdFreeLinkHandler(activity, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    boolean changed2 = composer2.changed(activity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed2 || rememberedValue3 == obj4) {
                        // Wraps the activity's handleDismiss as the callback used for dismissal.
                        rememberedValue3 = (Function0<Unit>) () -> { activity.handleDismiss(); return Unit.INSTANCE; };
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    boolean changed3 = composer2.changed(activity);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed3 || rememberedValue4 == obj4) {
                        rememberedValue4 = new AdFreeRetainHandler(activity);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function13 = (Function1) rememberedValue4;
                    Object rememberedValue5 = composer2.rememberedValue();
                    // Like the first slot, the close logger captures no inputs and is remembered
                    // only once.
                    if (rememberedValue5 == obj4) {
                        rememberedValue5 = new AdFreeRetainCloseLogger();
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    // The remember calls above must keep this order, because each rememberedValue
                    // read takes the next slot; the final integer is the changed-flags value
                    // passed to PaywallScreen.
                    PaywallKt.PaywallScreen(adFreeViewModel, function1, function12, function0, function13, (Function0) rememberedValue5, composer2, 196656);
                } else {
                    // The skipped path leaves the previously composed paywall in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
