/*
 * Builds a new TripleHolder on each get call from a coroutine context, an InstallRepo and a store
 * value, each fetched from its own provider in that order.
 */
package app.factory;

import install.InstallRepo;

public final class TripleFactory implements tt.b_2 {
    public final g40.a_2<kotlin.coroutines.CoroutineContext> contextProvider;
    public final g40.a_2<InstallRepo> repoProvider;
    public final tt.d_2 storeProvider;

    public TripleFactory(tt.c_2 contextProvider, tt.d_2 repoProvider, tt.d_2 storeProvider) {
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        kotlin.coroutines.CoroutineContext context = this.contextProvider.get();
        InstallRepo repo = this.repoProvider.get();
        // The store provider's field carries no element type, so its value is cast.
        k5.k_2 store = (k5.k_2) this.storeProvider.get();
        return new TripleHolder(context, repo, store);
    }
}
