/*
 * Module hooks whose defaults return null or do nothing, so an implementation overrides only the
 * bindings, provider, scope or configuration step it needs.
 */
package app.inject;

import java.lang.reflect.Type;

import od.BindingFactory;
import od.Injector;

public interface ProviderModule {
    default BindingFactory bindFactory(Injector injector, Type type) {
        return null;
    }

    default Injector getProvider() {
        return null;
    }

    default void configure(Injector injector) {
    }

    default ScopeFactory getScope() {
        return null;
    }
}
