/*
 * Restores a value from an Android Bundle by delegating to RestorableFactory. As a validator it
 * accepts only Long values of zero or more.
 */
package app.hashing;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import yads.Restorable;
import yads.RestorableFactory;
import yads.RestoredValue;

public final class BundleRestorer implements ValueValidator, Restorable {

    @Override
    public RestoredValue fromBundle(Bundle bundle) {
        return RestorableFactory.restore(bundle);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
