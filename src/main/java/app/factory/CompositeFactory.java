/*
 * Builds a new CompositeHolder on each get call from one value pulled from each of five providers:
 * an install repo, services, an install config, a listener source and a product manager. The
 * providers are asked afresh on every call, in that order. Whether values are shared between
 * holders depends on those providers.
 */
package app.factory;

import install.InstallConfig;
import install.InstallRepo;

import services.Services;

public final class CompositeFactory implements tt.b_2 {
    public final g40.a_2<InstallRepo> repoProvider;
    public final g40.a_2<Services> serviceProvider;
    public final g40.a_2<InstallConfig> configProvider;
    public final g40.a_2<ListenerSource> listenerProvider;
    public final tt.d_2 productMgrProvider;

    public CompositeFactory(tt.d_2 repoProvider, tt.c_2 serviceProvider, tt.d_2 configProvider, tt.d_2 listenerProvider, tt.d_2 productMgrProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
        this.productMgrProvider = productMgrProvider;
    }

    @Override
    public final Object get() {
        InstallRepo repo = this.repoProvider.get();
        Services services = this.serviceProvider.get();
        InstallConfig config = this.configProvider.get();
        ListenerSource listener = this.listenerProvider.get();
        // This provider's field carries no element type, so its value is cast, and a value of
        // another type fails here with ClassCastException.
        ProductMgr productMgr = (ProductMgr) this.productMgrProvider.get();
        return new CompositeHolder(repo, services, config, listener, productMgr);
    }
}
