/*
 * Runs one of three actions picked by variant on a captured object: it builds a threshold log line
 * from an AdValueTracker, calls a captured no-argument callback, or starts a plan upgrade for the
 * upgrade screen. The upgrade path reads the entitlement and plan id flows of the activity's view
 * model and launches PlanUpgradeCoroutine on the activity's lifecycle scope only when every value
 * along that chain is present.
 */
package ad.interstitial;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.purchase.screens.PlanUpgradeCoroutine;
import app.purchase.screens.VipUpgradeViewModel;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail;
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper;

import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class VipPurchaseInvoker implements Function0 {
    public final int variant;
    public final Object captured;

    public VipPurchaseInvoker(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.captured;
        switch (i) {
            case 0:
                AdValueTracker adValueTracker = (AdValueTracker) obj;
                // recordKey and threshold are read at call time; with recordKey k and threshold 5
                // the text is logAdValue: recordKey: k, valueThreshold: 5, overValue -> report &
                // clear.
                return "logAdValue: recordKey: " + adValueTracker.recordKey + ", valueThreshold: " + adValueTracker.threshold + ", overValue -> report & clear";
            case 1:
                Function0 onSuccess = (Function0) obj;
                // The callback's own return value is dropped, and this branch returns Unit.
                onSuccess.invoke();
                return Unit.INSTANCE;
            default:
                VipUpgradeActivity activity = (VipUpgradeActivity) obj;
                EntitlementWithProductDetail entitlementWithProductDetail = (EntitlementWithProductDetail) ((VipUpgradeViewModel) activity.viewModel.getValue()).entitlementHolder.entitlementFlow.getValue();
                // A null entitlement, product detail, SKU or plan id ends the call with Unit and
                // launches nothing.
                if (entitlementWithProductDetail != null) {
                    SkuDetailsWrapper productDetail = entitlementWithProductDetail.getProductDetail();
                    if (productDetail != null) {
                        String sku = productDetail.getSku();
                        if (sku != null) {
                            // sourcePage is set from the SKU before the plan id is checked, so it
                            // changes even when no upgrade is launched.
                            activity.sourcePage = sku;
                            String str = (String) ((VipUpgradeViewModel) activity.viewModel.getValue()).planIdFlow.getValue();
                            if (str != null) {
                                LifecycleCoroutineScope launchWhenCreated = LifecycleOwnerKt.getLifecycleScope(activity);
                                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                // The coroutine runs on the IO dispatcher inside the activity's
                                // lifecycle scope, so it is cancelled when that scope ends with
                                // the activity.
                                kotlinx.coroutines.BuildersKt.launch(launchWhenCreated, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PlanUpgradeCoroutine(activity, str, null));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
