/*
 * Interface whose default methods both return null, so implementers override only what they
 * supply.
 */
package app.inject;

import java.lang.reflect.Type;

import sd.ProviderBinding;

public interface BindingModule {
    default ProviderBinding bindProvider(Class cls, Type type) {
        return null;
    }

    default ScopeBinder getLocalScope() {
        return null;
    }
}
