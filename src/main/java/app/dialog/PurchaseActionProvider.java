/*
 * A Function0 that dispatches on kind. Kind 0 hands ShareTarget.WHATSAPP to a Function1, kind 1
 * opens the VIP upgrade screen from the member center, and any other kind builds a
 * ServerReceiptChecker. The two actions return Unit, while the checker case returns the new
 * object.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;

import com.synerix.android.purchase2.data.repo.ServerReceiptChecker;

import app.billing.BillingDataSource;
import app.download.EventAgent;
import app.purchase.account.TokenFactory;
import app.share.ShareTarget;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;
import kotlin.Unit;

public final class PurchaseActionProvider implements Function0 {

    public final int kind;
    public final Object target;

    public PurchaseActionProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((Function1) obj).invoke(ShareTarget.WHATSAPP);
                return Unit.INSTANCE;
            case 1:
                Context context = (MemberCenterActivity) obj;
                Intent intent = new Intent(context, VipUpgradeActivity.class);
                // The "from" extra tags the upgrade screen with vip_member_center. The click event
                // is logged only after startActivity returns, so if the start throws, nothing is
                // logged.
                intent.putExtra("from", "vip_member_center");
                context.startActivity(intent);
                EventAgent.logEvent("member_center_upgrade_click", null);
                return Unit.INSTANCE;
            default:
                BillingDataSource billingDataSource = (BillingDataSource) obj;
                // Built the same way as the HistoryUserIdsFetcher in MultiActionProvider, from the
                // same token factory and Gson, plus BillingDataSource.getConfig().
                ServerReceiptChecker receiptChecker = new ServerReceiptChecker((TokenFactory) billingDataSource.analyticsTracker.getValue(), billingDataSource.getGson(), BillingDataSource.getConfig());
                return receiptChecker;
        }
    }
}
