/*
 * Callback for a failed subscription upgrade. Whatever Boolean it receives, it logs
 * upgrade_subscription_failed with the new and old product ids, then shows the syncing-order toast
 * text.
 */
package app.purchase.screens;

import app.compat.ArrayConverter;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import app.toast.ToastHelper;

import kotlin.Pair;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;

import kotlin.jvm.functions.Function1;

public final class UpgradeFailureHandler implements Function1 {
    public final String productId;
    public final String oldProductId;

    public UpgradeFailureHandler(String str, String str2) {
        this.productId = str;
        this.oldProductId = str2;
    }

    /**
     * A null argument throws at the Boolean check before any event is logged or toast is shown.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        AppDependencyProvider provider = EventAgent.provider;
        EventAgent.logEvent("upgrade_subscription_failed", ArrayConverter.bundleOf(new Pair<>("product_id", this.productId), new Pair<>("old_product_id", this.oldProductId)));
        ToastHelper.showResText(instagram.video.downloader.story.saver.ig.R.string.syncing_order_tip, false);
        return Unit.INSTANCE;
    }
}
