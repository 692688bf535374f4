/*
 * Builds source and key pairs from int ids, restores values from a Bundle via IdentifierCodec, and
 * validates identifier strings.
 */
package app.hashing;

import android.os.Bundle;

import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

import items.IndexKey;
import items.ItemSource;
import kotlin.Pair;
import yads.IdentifierCodec;
import yads.Restorable;
import yads.RestoredValue;

public final class IdentifierValidator implements ValueValidator, Restorable {
    public static Pair createPair(int id, ItemSource itemSource) {
        IndexKey indexKey = new IndexKey(id);
        // The source is the pair's first element and the key its second.
        return new Pair(itemSource, indexKey);
    }

    @Override
    public RestoredValue fromBundle(Bundle bundle) {
        return IdentifierCodec.restore(bundle);
    }

    @Override
    public boolean isValid(Object value) {
        // Requires a leading letter or underscore, then only letters, digits or underscores: "_a1"
        // passes, "1a" fails.
        return ParsingValidatorsKt.doesMatch((String) value, "^[a-zA-Z_][a-zA-Z0-9_]*$");
    }
}
