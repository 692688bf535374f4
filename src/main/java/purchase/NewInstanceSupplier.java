/*
 * Creates a new ProductMgr on every call, wired to the connection manager and Gson instance of the
 * BillingDataSource singleton.
 */
package purchase;

import app.billing.BillingDataSource;
import app.billing.query.ProductMgr;
import kotlin.jvm.functions.Function0;

public final class NewInstanceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        BillingDataSource dataSource = BillingDataSource.getInstance();
        ProductMgr mgr = new ProductMgr(dataSource.getConnectionManager(), dataSource.getGson());
        return mgr;
    }
}
