/*
 * Declares an equivalence check over two ConfigSuppliers and a nested pair check. defaultChecker
 * is a static constant, set once when the interface is initialized, from
 * ProductMgr.PurchaseScopeHolder.instance through beginDefault.
 */
package typecheck;

import types.AigcViewModel;
import types.ConfigSupplier;

public interface TypeChecker {
    interface PairCheck {
        boolean check(AigcViewModel bot, AigcViewModel proguardConstants);
    }

    boolean checkEquivalent(ConfigSupplier captureStatus, ConfigSupplier captureStatus2);

    PurchaseMgr defaultChecker = beginDefault();

    public static PurchaseMgr beginDefault() {
        ProductMgr.companion.getClass();
        return ProductMgr.PurchaseScopeHolder.instance;
    }
}
