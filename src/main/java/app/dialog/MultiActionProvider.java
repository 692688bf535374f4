/*
 * A Function0 whose action is picked by kind, with target cast to the type that kind expects. Kind
 * 0, kind 4 and any other value act and return Unit: kind 0 shares to Instagram through a
 * Function1, kind 4 dismisses a FeedbackDialog with state loss allowed, and other values run a
 * Function0. Kinds 1 and 3 only build log text, and kind 2 builds a HistoryUserIdsFetcher.
 */
package app.dialog;


import app.billing.BillingDataSource;
import app.feedback.FeedbackDialog;
import app.purchase.account.HistoryUserIdsFetcher;
import app.purchase.account.TokenFactory;
import app.share.ShareTarget;
import app.download4.DownloadTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiActionProvider implements Function0 {

    public final int kind;
    public final Object target;

    public MultiActionProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((Function1) obj).invoke(ShareTarget.INSTAGRAM);
                return Unit.INSTANCE;
            case 1:
                String featureKey = (String) obj;
                return "dealFeatureItemAction: featureKey: " + featureKey;
            case 2:
                BillingDataSource billingDataSource = (BillingDataSource) obj;
                // The token factory is read from billingDataSource.analyticsTracker on each
                // invoke, together with the Gson instance, so every call returns a new fetcher.
                HistoryUserIdsFetcher userIdsFetcher = new HistoryUserIdsFetcher((TokenFactory) billingDataSource.analyticsTracker.getValue(), billingDataSource.getGson());
                return userIdsFetcher;
            case 3:
                // getFileSize is read when the text is built, so the logged length is the task's
                // size at that moment.
                return "updateAudioExtractSuccess: totalLength: " + ((DownloadTask) obj).getFileSize();
            case 4:
                ((FeedbackDialog) obj).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
