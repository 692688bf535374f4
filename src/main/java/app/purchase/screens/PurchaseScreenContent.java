/*
 * Composable body of the purchase activity. It gathers five callbacks, caches each one in the
 * composition, and passes them to PremiumScreen with the activity's view model and its
 * isFromSplash flag. The restore, dual-action and success callbacks are rebuilt when the activity
 * instance changes, and the order callback when the activity or the lazy value changes. The show
 * logger is built once and kept. When Compose allows skipping, none of this runs.
 */
package app.purchase.screens;

import androidx.compose.runtime.Composer;

import kotlin.reflect.KFunction;

import enhance.dialog.DualActionLambda;

import kotlin.Lazy;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;

import app.purchase.ui.PremiumScreenKt2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class PurchaseScreenContent implements Function2 {
    public final PurchaseActivity activity;
    public final Lazy lazyValue;

    public PurchaseScreenContent(PurchaseActivity purchaseActivity, Lazy lazy) {
        this.activity = purchaseActivity;
        this.lazyValue = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int defaultFlag = PurchaseActivity.DEFAULT_FLAG;
        // Content is emitted only when composer.shouldExecute accepts the low bit of changed and whether bits
        // 0–1 differ from 2. Otherwise composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PurchaseActivity purchaseActivity = this.activity;
            VipViewModel viewModel = purchaseActivity.getViewModel();
            // Each rememberedValue call reads the next slot in turn, so the order of these five
            // blocks must stay fixed across recompositions; reordering would hand one callback's
            // cached object to another.
            boolean activityChanged = composer.changedInstance(purchaseActivity);
            Object restoreAction = composer.rememberedValue();
            Object empty = Composer.Companion.a;
            if (activityChanged || restoreAction == empty) {
                // A reference to the activity's restorePurchase, wrapped as a
                // BillingConnectAction; it is cast to Function0 below, so that class must
                // implement it.
                restoreAction = new PurchaseActivity.BillingConnectAction(0, purchaseActivity, PurchaseActivity.class, "restorePurchase", "restorePurchase()V", 0);
                composer.updateRememberedValue(restoreAction);
            }
            Function0 function0 = (Function0) (KFunction) restoreAction;
            Object showLogger = composer.rememberedValue();
            // There is no input check here: the VipShowLogger is created on first composition only
            // and survives recompositions.
            if (showLogger == empty) {
                showLogger = new VipShowLogger();
                composer.updateRememberedValue(showLogger);
            }
            Function2 function2 = (Function2) showLogger;
            boolean activityChanged2 = composer.changedInstance(purchaseActivity);
            Object dualAction = composer.rememberedValue();
            if (activityChanged2 || dualAction == empty) {
                dualAction = new DualActionLambda(purchaseActivity);
                composer.updateRememberedValue(dualAction);
            }
            Function2 function22 = (Function2) dualAction;
            boolean activityChanged3 = composer.changedInstance(purchaseActivity);
            Object successHandler = composer.rememberedValue();
            if (activityChanged3 || successHandler == empty) {
                // PurchaseSuccessHandler starts a purchase for the product id it later receives.
                successHandler = new PurchaseSuccessHandler(purchaseActivity);
                composer.updateRememberedValue(successHandler);
            }
            Function1 function1 = (Function1) successHandler;
            boolean inputsChanged = composer.changedInstance(purchaseActivity) | composer.changedInstance(this.lazyValue);
            Object orderHandler = composer.rememberedValue();
            if (inputsChanged || orderHandler == empty) {
                // The order handler depends on both the activity and the lazy value, so a change
                // in either replaces it.
                orderHandler = new PurchaseOrderHandler(purchaseActivity, this.lazyValue);
                composer.updateRememberedValue(orderHandler);
            }
            Function1 function12 = (Function1) orderHandler;
            PurchaseActivity purchaseActivity2 = this.activity;
            // The view model is fetched again to read isFromSplash, and 384 is passed as the
            // change flags.
            PremiumScreenKt2.PremiumScreen(viewModel, function0, function2, function22, function1, function12, purchaseActivity2.getViewModel().isFromSplash(), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
