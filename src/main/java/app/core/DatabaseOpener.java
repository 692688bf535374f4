package app.core;

import com.android.now.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

public final class DatabaseOpener implements w40.a_2 {
    public final int kind;

    public DatabaseOpener(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "CacheUtils::clearApplicationCache start";
            case 1:
                AppDependencyProvider provider = EventAgent.logger;
                // Logs upgrade_popup_show with null parameters on every invoke.
                EventAgent.logEvent("upgrade_popup_show", null);

                return h40.d0_2.a;
            default:
                Object lazyDelegate;
                lazyDelegate = LocalEntitlementsDatabase.lazyDelegate;

                AppContextHolder.Companion.getClass();

                // Each invoke builds a new LocalEntitlementsDatabase named purchase_local, so
                // repeated calls do not share one instance.
                androidx.room.i0_2.a_2 builder = androidx.room.z_2.a(AppContextHolder.a_2.a(), LocalEntitlementsDatabase.class, "purchase_local");
                builder.i = true;
                return (LocalEntitlementsDatabase) builder.b();
        }
    }
}
