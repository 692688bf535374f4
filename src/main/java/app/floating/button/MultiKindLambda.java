/*
 * Zero-argument callback with five behaviors chosen by kind, each casting the payload to a
 * different type. Kind 0 runs a Function0, 1 snapshots a SliderState as a Pair, 2 clears a
 * PurchaseOperator's callback, 3 assembles a PurchaseAccountMgr from a BillingDataSource's parts,
 * and any other kind hands a table observer to the download database's invalidation tracker. Kinds
 * 0, 2 and the default return Unit; kinds 1 and 3 return newly built objects.
 */
package app.floating.button;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;
import com.google.gson.Gson;

import billing.purchase.PurchaseOperator;
import app.download3.DownloadManager;
import app.download.DownloadRepository;
import app.tooltip.SliderState;
import app.purchase.account.HistoryUserIdsFetcher;
import app.purchase.account.PurchaseAccountMgr;
import app.billing.BillingConnectionManager;
import app.billing.BillingDataSource;
import app.purchase.report.PurchaseEventSink;
import app.billing.query.ProductMgr;
import billing.PurchaseManager;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiKindLambda implements Function0 {

    public final int kind;
    public final Object payload;

    public MultiKindLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 1:
                SliderState sliderState = (SliderState) this.payload;
                // The Pair holds the snapshot first and the current valueState second, and both
                // are read in the same call.
                return new Pair(sliderState.snapshot(), sliderState.valueState.getValue());
            case 2:
                ((PurchaseOperator) this.payload).callback = null;
                return Unit.INSTANCE;
            case 3:
                BillingDataSource billingDataSource = (BillingDataSource) this.payload;
                AppContextHolder.Companion.getClass();
                Context applicationContext = AppContextHolder.AppContextCompanion.getAppContext();
                BillingConnectionManager billingConnectionManagerB = billingDataSource.getConnectionManager();
                PurchaseManager purchaseMgr = billingDataSource.getPurchaseManager();
                // The fetcher comes through getValue() on the data source's holder, while the
                // other parts come from getters.
                HistoryUserIdsFetcher value = (HistoryUserIdsFetcher) billingDataSource.historyUserIdsFetcher.getValue();
                ProductMgr productMgrH = billingDataSource.getProductManager();
                Gson gson = billingDataSource.getGson();
                // The event sink is read statically from BillingDataSource, not from the instance.
                PurchaseEventSink purchaseEventSinkF = BillingDataSource.getEventSink();
                // The constructor takes context, purchase manager, connection manager, product
                // manager, fetcher, Gson and event sink, an order that differs from the order the
                // parts are fetched above.
                return new PurchaseAccountMgr(applicationContext, purchaseMgr, billingConnectionManagerB, productMgrH, value, gson, purchaseEventSinkF);
            default:
                DownloadRepository.TableObserver tableObserver = (DownloadRepository.TableObserver) this.payload;
                Lazy lazy = DownloadManager.lazyDatabase;
                // The observer is passed to the invalidation tracker of the database returned by
                // getDatabase().
                DownloadManager.getDatabase().getInvalidationTracker().b(tableObserver);
                return Unit.INSTANCE;
        }
    }
}
