/*
 * Wraps two ItemRefs in an ItemPair and pairs that with an Integer. It also restores a Bundle
 * through BundleRestore and validates Doubles within 0.0 to 1.0.
 */
package app.hashing;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import items.ItemPair;
import items.ItemRef;
import kotlin.Pair;
import yads.BundleRestore;
import yads.Restorable;
import yads.RestoredValue;

public final class PairFactory implements ValueValidator, Restorable {
    public static Pair createPairWithInteger(ItemRef itemRef, ItemRef itemRef2, Integer n) {
        // The ItemPair is the pair's first element and the Integer its second.
        return new Pair((Object) new ItemPair(itemRef, itemRef2), (Object) n);
    }

    @Override
    public RestoredValue fromBundle(Bundle bundle) {
        return BundleRestore.restore(bundle);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Double) value) >= 0.0
                && ((Double) value) <= 1.0;
    }
}
