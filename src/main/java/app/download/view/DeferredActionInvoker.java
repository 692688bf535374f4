/*
 * Runs one of five deferred actions, chosen by kind, on a source object cast to the type that kind
 * expects. Kind 0 refreshes a banner ad in the parent fragment. Kinds 1 and 2 build log strings.
 * Kind 3 calls AppLauncher.openInstagramFrom with GuideType.BATCH_DOWNLOAD. Any other kind runs a
 * wrapped Function0.
 */
package app.download.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;

import billinglog.BillingResultFormat;
import app.core.AppLauncher;
import app.events.GuideType;
import app.ui.actions.DownloadHistoryFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionInvoker implements Function0 {

    public final int kind;
    public final Object source;

    public DeferredActionInvoker(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    DownloadListFragment fragment = (DownloadListFragment) this.source;
                    Fragment parentFragment = fragment.getParentFragment();
                    DownloadHistoryFragment historyFragment = null;
                    // The instanceof test also rejects a null parent, which a fragment added
                    // directly to an activity has. In that case nothing is updated.
                    if ((parentFragment instanceof DownloadHistoryFragment)) {
                        historyFragment = (DownloadHistoryFragment) parentFragment;
                    }
                    if (historyFragment != null) {
                        historyFragment.updateBannerAd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object list = this.source;
                    // Concatenation uses the ArrayList's toString, so a list of a and b gives
                    // "initEventList: list: [a, b]". A null source gives "list: null".
                    return "initEventList: list: " + ((ArrayList) list);
                }
            case 2:
                {
                    BillingResult billingResult = (BillingResult) this.source;
                    return "onBillingSetupFinished: " + BillingResultFormat.describe(billingResult);
                }
            case 3:
                {
                    Context context = (Context) this.source;
                    // The third argument is passed as null.
                    AppLauncher.openInstagramFrom(context, GuideType.BATCH_DOWNLOAD, null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 action = (Function0) this.source;
                    // The wrapped action's own return value is dropped, and Unit is returned
                    // instead.
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
