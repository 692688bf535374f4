/*
 * Abstract startup hook with shared static state: an initialized flag starting false and an
 * instance reference starting empty. Two final subclasses implement it, one doing nothing and one
 * registering service providers one by one.
 */
package app.policy;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Bootstrap {
    public static final AtomicBoolean initialized;
    public static final AtomicReference<Bootstrap> instance;

    static {
        // Builds and discards a no-op instance during class initialization, before the flag and
        // reference below are assigned.
        new NoOpBootstrap();
        initialized = new AtomicBoolean(false);
        instance = new AtomicReference<>();
    }

    public abstract void initialize();

    public static final class NoOpBootstrap extends Bootstrap {
        @Override
        public final void initialize() {
            // No-op
        }
    }

    public static final class ServiceBootstrap extends Bootstrap {
        @Override
        public final void initialize() {
            Iterator<Service> it;
            try {
                // The provider list is empty
                it = Arrays.asList(new Service[0]).iterator();
            } catch (Throwable th) {
                // A failure while obtaining the provider iterator is rethrown as a
                // ServiceConfigurationError that keeps the original message and cause.
                throw new ServiceConfigurationError(th.getMessage(), th);
            }
            while (it.hasNext()) {
                Service provider = it.next();
                try {
                    Service.register(provider);
                } catch (ServiceConfigurationError e) {
                    // A provider failing with a SecurityException cause is skipped; any other
                    // registration error stops the loop and propagates, with no undo of providers
                    // registered before it.
                    if (e.getCause() instanceof SecurityException) {
                        // Skip providers that fail with a SecurityException
                        continue;
                    }
                    throw e;
                }
            }
        }
    }
}
