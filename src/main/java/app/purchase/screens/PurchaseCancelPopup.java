/*
 * Zero-argument callback that logs purchase_cancel_popup_show, then shows a PurchaseFailedPopup
 * anchored to the captured activity's window decor view. Any exception from building or showing
 * the popup is caught, so the caller always gets Unit.
 */
package app.purchase.screens;

import android.app.Activity;

import app.dialog.PurchaseFailedPopup;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import kotlin.ResultKt;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;

import kotlin.jvm.functions.Function0;

public final class PurchaseCancelPopup implements Function0 {
    public final PurchaseActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PurchaseCancelPopup(PurchaseActivity purchaseActivity, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.activity = purchaseActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        AppDependencyProvider provider = EventAgent.provider;
        // The event is logged before the show attempt, so it is recorded even when the popup
        // fails.
        EventAgent.logEvent("purchase_cancel_popup_show", null);
        try {
            // 80 is Gravity.BOTTOM.
            new PurchaseFailedPopup(activity).showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
