package purchase;

import app.unique.UniqueIdHelper;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reads the user ID on every call and wraps it in a one-entry map; no other kind is created.
 */
public final class UidSupplier implements Function0 {
    public final int kind;

    public UidSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String uid = UniqueIdHelper.INSTANCE.getUserId();
                Pair entry = new Pair("synerix_uid", uid);
                return MapsKt.mapOf(entry);
            default:
                throw new IllegalArgumentException("UidSupplier: unknown kind " + this.kind);
        }
    }
}
