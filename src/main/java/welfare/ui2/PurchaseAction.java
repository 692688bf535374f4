/*
 * A no-argument callback that looks up the ComponentActivity behind the stored Context. When one
 * is found, it passes that activity, the SKU's product id and the placement string to
 * PurchaseManager.purchase.
 */
package welfare.ui2;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.paywall.model.SkuInfo;

import app.util.ActivityExtKt;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import kotlin.jvm.functions.Function0;

// Starts the purchase flow for the given product when the context belongs to an activity.
public final class PurchaseAction implements Function0 {
    public final Context context;
    public final SkuInfo sku;
    public final String placement;

    @Override
    public final Object invoke() {
        ComponentActivity activity = ActivityExtKt.findComponentActivity(this.context);
        // When the lookup returns null, no purchase starts, and the callback still returns Unit.
        if (activity != null) {
            PurchaseManager manager = PurchaseManager.INSTANCE;
            // The last two arguments are fixed at false and null for every purchase started from
            // here.
            PurchaseManager.purchase(activity, this.sku.getProductId(), this.placement, false, null);
        }
        return Unit.INSTANCE;
    }

    public PurchaseAction(Context context, SkuInfo sku, String placement) {
        this.context = context;
        this.sku = sku;
        this.placement = placement;
    }
}
