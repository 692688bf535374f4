/*
 * Passes the connection to EntitlementDao_Impl.getAllEntitlementsOnConnection and returns that
 * result unchanged, so the query runs on whatever connection the caller supplies.
 */
package purchase.dao;

import com.synerix.android.purchase2.data.db.dao.EntitlementDao_Impl;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class AllEntitlementsLambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        // The argument must be an SQLiteConnection, or ClassCastException.
        return EntitlementDao_Impl.getAllEntitlementsOnConnection((SQLiteConnection) object);
    }
}
