/*
 * Builds a UserAgentBuilder from every VersionInfo registered in the component context plus one
 * process-wide VersionRegistry created on first use. It also validates non-negative Longs.
 */
package app.hashing;

import com.yandex.div.internal.parser.ValueValidator;

import java.util.Set;

import app.version.registry.UserAgentBuilder;
import app.version.registry.VersionInfo;
import app.version.registry.VersionRegistry;
import component.ComponentContext;
import component.ComponentFactory;
import component.ComponentKey;

public final class SetProviderFactory implements ValueValidator, ComponentFactory {

    @Override
    public Object create(ComponentContext componentContext) {
        Set set = componentContext.getAll(ComponentKey.of(VersionInfo.class));
        // Lazily creates the shared registry with double-checked locking
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Reads the field again under the class lock, so threads that all saw null still
                // create only one registry.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        // Every call returns a new builder, but all of them share the same registry.
        return new UserAgentBuilder(set, registry);
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
