package perf.bootstrap;

import bt.b_2;
import bt.c_2;
import bt.d_2;
import bt.e_2;
import bt.f_2;
import bt.g_2;
import bt.h_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import kr.FirebaseApp;

/**
 * Builds a FirebasePerformance by reading seven providers on each get() call and passing their
 * values to its constructor in a fixed order. Every call reads each provider again and constructs
 * a new FirebasePerformance, so the providers decide whether the parts are shared.
 */
public final class PerfComponentFactory implements g40.a_2 {

    public final c_2 appProvider;
    public final e_2 configProvider;
    public final d_2 networkProvider;
    /**
     * Its value is cast to os.b_2, the same type configProvider yields, and is passed fourth.
     */
    public final h_2 clockProvider;
    public final f_2 remoteConfigManagerProvider;
    public final b_2 settingsProvider;
    public final g_2 sessionManagerProvider;

    public PerfComponentFactory(c_2 appProvider, e_2 configProvider, d_2 networkProvider
                                , h_2 clockProvider, f_2 remoteConfigManagerProvider
                                , b_2 settingsProvider, g_2 sessionManagerProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.settingsProvider = settingsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each cast is checked only at run time, so a provider that returns another type throws
        // ClassCastException here.
        FirebaseApp firebaseApp = (FirebaseApp) appProvider.get();
        os.b_2 config = (os.b_2) configProvider.get();
        ps.e_2 networkClient = (ps.e_2) networkProvider.get();
        os.b_2 config1 = (os.b_2) clockProvider.get();
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigManagerProvider.get();
        at.a_2 settings = (at.a_2) settingsProvider.get();
        SessionManager sessionManager = (SessionManager) sessionManagerProvider.get();
        // The order is app, first os.b_2, network client, second os.b_2, remote config manager,
        // settings, session manager; swapping the two os.b_2 values would still compile.
        return new FirebasePerformance(firebaseApp, config, networkClient, config1, remoteConfigManager, settings, sessionManager);
    }
}
