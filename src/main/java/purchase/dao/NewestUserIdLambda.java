package purchase.dao;

import com.synerix.android.purchase2.data.db.dao.EntitlementDao_Impl;

import kotlin.jvm.functions.Function1;

import y9.a_2;

public final class NewestUserIdLambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        // The argument must be an a_2, or ClassCastException.
        return EntitlementDao_Impl.getNewestUserIdOnConnection((a_2) object);
    }
}
