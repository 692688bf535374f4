/*
 * Builds an init log line from PurchaseManager.TAG, the captured VIP flag and the name of the
 * thread running invoke, so the thread shown is the caller's, not the creator's.
 */
package purchase;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import kotlin.jvm.functions.Function0;

public final class InitMessage implements Function0 {
    public final boolean isVip;

    public InitMessage(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public final Object invoke() {
        String tag = PurchaseManager.TAG;
        String name = Thread.currentThread().getName();
        return tag + ":: init: entitlementListener.isVip=" + this.isVip + ", thread=" + name;
    }
}
