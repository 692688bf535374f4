/*
 * Runs one of four click actions, chosen by kind at construction. The action casts target to the
 * type that kind expects. Kind 0 performs a click on the holder's retry button. Kind 1 starts the
 * credits purchase screen with "ai_credits". Kind 2 returns a new ProductMgr, and any other kind
 * returns a log string.
 */
package app.download.view;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.billing.BillingDataSource;
import app.billing.query.ProductMgr;
import app.download4.DownloadTask;
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public ClickActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target that does not match its kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                {
                    TaskGridViewHolder holder = (TaskGridViewHolder) this.target;
                    holder.getBtnRetry().performClick();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    View view = (ComposeView) this.target;
                    CreditsPurchaseActivity.Launcher launcher = CreditsPurchaseActivity.Launcher;
                    Context context = view.getContext();
                    // The getClass call throws NullPointerException if the Launcher field is null.
                    launcher.getClass();
                    launcher.start(context, "ai_credits");
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BillingDataSource dataSource = (BillingDataSource) this.target;
                    return new ProductMgr(dataSource.getConnectionManager(), dataSource.getGson());
                }
            default:
                {
                    DownloadTask task = (DownloadTask) this.target;
                    String type = task.getMediaInfo().getType();
                    // A media type T gives "updateAudioExtractSuccess:: task=(T)", and a null type
                    // gives "task=(null)".
                    StringBuilder sb = new StringBuilder("updateAudioExtractSuccess:: task=(");
                    sb.append(type);
                    sb.append(")");
                    return sb.toString();
                }
        }
    }
}
