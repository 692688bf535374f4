package purchase;

import kotlin.jvm.functions.Function0;

/**
 * Factory: every invoke returns a new ProductMgr, never a shared one.
 */
public final class NewInstanceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        ProductMgr mgr = new ProductMgr();
        return mgr;
    }
}
