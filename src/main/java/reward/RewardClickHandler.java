/*
 * Click handler with two kinds: kind 0 starts a purchase for a reward dialog, and every other kind
 * finishes a SettingActivity. For kind 0 it looks up the product configured for the REWARD_DIALOG
 * trigger. With a product id it calls PurchaseManager.startPurchase; otherwise it opens the
 * purchase screen. Both paths are tagged "reward_" plus the dialog's type.
 */
package reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;


import app.paywall.model.PurchaseTrigger;
import app.paywall.model.SkuPackageBean;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity;

public final class RewardClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public RewardClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0 -> {
                final RewardDialog rewardDialog = (RewardDialog) this.target;
                final String type = rewardDialog.type;
                final Context context = rewardDialog.getCtx();

                // A missing package and an empty product id both lead to the fallback.
                final SkuPackageBean skuPackage = ProductConfig.getSceneProductInfo(PurchaseTrigger.REWARD_DIALOG);

                String productId = null;
                if (skuPackage != null) {
                    productId = skuPackage.getProductId();
                }

                // Without a configured product, fall back to the purchase screen.
                if (productId == null || productId.length() == 0) {
                    Activity activity;
                    // The fallback needs an Activity; with any other Context nothing is launched.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }

                    if (activity != null) {
                        PurchaseActivity.PurchaseLauncher.INSTANCE.launch(activity, "reward_" + type, null, null);
                    }
                }
                else {
                    // Type "save" gives placement "reward_save", and a null type gives
                    // "reward_null".
                    final String placement = "reward_" + type;
                    // Unlike the fallback, a non-Activity context still proceeds here, with null
                    // passed as the activity.
                    Activity activity = context instanceof Activity ? (Activity) context : null;

                    PurchaseManager.startPurchase(activity, productId, placement, null);
                }
            }
            // Arrow cases do not fall through, so kind 0 never reaches this branch.
            default -> {
                ((SettingActivity) this.target).finish();
            }
        }
    }
}
