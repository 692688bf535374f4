/*
 * Builds a new ScopedHolder on each get call from an InstallConfig provider and a coroutine
 * context read from the source's stored value. The constructor takes the source before the config.
 */
package app.factory;

import install.InstallConfig;

public final class ScopedFactory implements tt.b_2 {
    public final g40.a_2<InstallConfig> configProvider;
    public final tt.c_2 sourceProvider;

    public ScopedFactory(tt.c_2 sourceProvider, tt.d_2 configProvider) {
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        InstallConfig config = this.configProvider.get();
        kotlin.coroutines.CoroutineContext source = (kotlin.coroutines.CoroutineContext) this.sourceProvider.a;
        return new ScopedHolder(config, source);
    }
}
