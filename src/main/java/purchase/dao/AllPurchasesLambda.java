/*
 * Passes the connection to PurchaseHistoryDao_Impl.queryAllPurchases and returns that result
 * unchanged, so the query runs on whatever connection the caller supplies.
 */
package purchase.dao;

import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao_Impl;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class AllPurchasesLambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        // The argument must be an SQLiteConnection, or ClassCastException.
        return PurchaseHistoryDao_Impl.queryAllPurchases((SQLiteConnection) object);
    }
}
