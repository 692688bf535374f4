/*
 * One-argument callback that turns an optional string into the value passed to the activity's
 * handleExitRequest.
 */
package app.purchase.screens;

import app.hashing.Joiner;

import kotlin.Lazy;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;

import kotlin.jvm.functions.Function1;

public final class PurchaseOrderHandler implements Function1 {
    public final PurchaseActivity activity;
    /**
     * The Lazy is read only when a non-null string arrives, so a null call never forces it.
     */
    public final Lazy lazyValue;

    public PurchaseOrderHandler(PurchaseActivity purchaseActivity, Lazy lazy) {
        this.activity = purchaseActivity;
        this.lazyValue = lazy;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2 = (String) obj;
        // Null stays null; otherwise Joiner.join receives the string, an underscore and the lazy
        // value, in that order.
        if (str2 == null) {
            str = null;
        } else {
            str = Joiner.join(str2, "_", (String) this.lazyValue.getValue());
        }
        this.activity.handleExitRequest(str);
        return Unit.INSTANCE;
    }
}
