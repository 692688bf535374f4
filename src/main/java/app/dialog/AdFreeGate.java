/*
 * Function1 callback that, for users without any entitlement, chooses between the ad-free offer
 * screen and a download ad. The ad-free screen opens only when PurchaseManager's offer state flow
 * holds a value and WindowControlManager allows the AD_FREE window. In every other non-entitled
 * case the download ad is shown instead.
 */
package app.dialog;

import android.content.Context;

import app.windowcontrol.WindowControlManager;
import com.android.now.windowcontrol.model.WindowShowKey;
import app.windows.ControlledWindows;
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;
import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import purchase.VipManagerKt;

public final class AdFreeGate implements Function1<Object, Unit> {
    public final Context context;
    public final MultiSelectViewModel controller;

    @Override
    public final Unit invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Users who hold any entitlement get neither the offer nor an ad; the callback just
        // returns Unit.
        if (!VipManagerKt.hasAnyEntitlement()) {
            PurchaseManager instance = PurchaseManager.INSTANCE;
            Object value = ((kotlinx.coroutines.flow.StateFlow) PurchaseManager.adFreeOfferFlowLazy.getValue()).getValue();
            Context context = this.context;
            MultiSelectViewModel controller = this.controller;
            // A null offer value means no offer is available, so the download ad is shown directly
            // and the window manager is never asked.
            if (value != null) {
                WindowShowKey window = ControlledWindows.AD_FREE;
                // canShow is followed by onShow so the manager records the display. When the
                // window is refused, onBlock records that before falling back to the ad.
                if (WindowControlManager.canShow(window)) {
                    WindowControlManager.onShow(window);
                    AdFreeActivity.Launcher.INSTANCE.launch(context);
                } else {
                    WindowControlManager.onBlock(window);
                    MultiSelectViewModel.showDownloadAd(context);
                }
            } else {
                controller.getClass();
                MultiSelectViewModel.showDownloadAd(context);
            }
        }
        return Unit.INSTANCE;
    }

    public AdFreeGate(Context context, MultiSelectViewModel controller) {
        this.context = context;
        this.controller = controller;
    }
}
