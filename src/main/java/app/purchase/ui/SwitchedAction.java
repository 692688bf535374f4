/*
 * Packs four unrelated deferred actions into one no-argument function, chosen by kind, with each
 * reading the single captured argument as a different type. Kind 0 passes a terms page address to
 * the web view activity's launcher. Kind 1 builds a DAO over a local entitlements database, and
 * kind 2 builds a log string. Any other kind returns a new user id generator. Only kind 0 returns
 * Unit; the others return the object or string they create.
 */
package app.purchase.ui;

import android.content.Context;

import app.core2.AppDependencies;
import app.download.EventAgent;
import app.purchase.account.PurchaseAccountMgr;
import app.purchase.account.PurchaseUserIdGenerator;
import entitlement.ExtraEntitlementSendDao_Impl;
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    // Selects which of the bundled actions invoke() runs
    public final int kind;
    public final Object arg;

    public SwitchedAction(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                // The cast sits outside the try, so a wrong argument type still throws. Any
                // Throwable from the launch itself is printed and recorded, and Unit is returned
                // either way.
                Context context = (Context) obj;
                try {
                    InsWebViewActivity.launcher.launch(context, "https://docs.example/terms", "");
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    th.printStackTrace();
                    EventAgent.recordError(th);
                    return Unit.INSTANCE;
                }
            case 1:
                LocalEntitlementsDatabase_Impl it = (LocalEntitlementsDatabase_Impl) obj;
                return new ExtraEntitlementSendDao_Impl(it);
            case 2:
                // String concatenation turns a null argument into the text null instead of
                // throwing.
                return "ZenroToActivityTT:: setVideoInfo: videoUrl: " + (String) obj;
            default:
                PurchaseAccountMgr accountMgr = (PurchaseAccountMgr) obj;
                return new PurchaseUserIdGenerator();
        }
    }
}
