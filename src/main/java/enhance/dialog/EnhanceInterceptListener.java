/*
 * Purchase callback for EnhanceInterceptDialog2 that receives a chosen SkuInfo or null. A null SKU
 * logs a jump event and opens the purchase screen with the "ai_enhance" source. A non-null SKU
 * logs a purchase event, dismisses the activity's loading indicator and starts PurchaseCoroutine
 * in the dialog's lifecycle scope.
 */
package enhance.dialog;

import app.download.EventAgent;
import app.paywall.model.SkuInfo;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EnhanceInterceptListener implements Function1 {
    public final EnhanceInterceptDialog2 host;

    public EnhanceInterceptListener(EnhanceInterceptDialog2 enhanceInterceptDialog2) {
        this.host = enhanceInterceptDialog2;
    }

    @Override
    public final Object invoke(Object obj) {
        EnhanceInterceptDialog2 enhanceInterceptDialog2 = this.host;
        BaseCompatActivity baseCompatActivity = enhanceInterceptDialog2.activity;
        SkuInfo skuInfo = (SkuInfo) obj;
        if (skuInfo == null) {
            EventAgent.logEvent("enhance_intercept_jump_purchase", null);
            PurchaseActivity.Companion.launch(baseCompatActivity, "ai_enhance", null, null);
        } else {
            EventAgent.logEvent("enhance_intercept_purchase", null);
            // Loading is dismissed before the coroutine starts; because the coroutine runs in the
            // dialog's lifecycleScope, it is cancelled when the dialog is destroyed.
            baseCompatActivity.dismissLoading();
            // Mask 3: default context and start mode
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(enhanceInterceptDialog2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseCoroutine(enhanceInterceptDialog2, skuInfo, null));
        }
        return Unit.INSTANCE;
    }
}
