/*
 * Kind 0 returns a cache-clear start message, and kind 1 logs an upgrade popup event and returns
 * Unit. Any other kind opens the local purchase entitlements Room database.
 */
package app.core;

import com.android.now.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;
import androidx.room.RoomDatabase;
import androidx.room.Room;

public final class DatabaseOpener implements kotlin.jvm.functions.Function0 {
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
                // The event goes out with null parameters, carrying only the name
                // upgrade_popup_show.
                EventAgent.logEvent("upgrade_popup_show", null);

                return kotlin.Unit.INSTANCE;
            default:

                AppContextHolder.Companion.getClass();

                // Each call builds a new database object on the file purchase_local from the
                // application context. allowMainThreadQueries lets its queries run on the main
                // thread without Room's thread check throwing.
                RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.AppContextCompanion.getAppContext(), LocalEntitlementsDatabase.class, "purchase_local");
                builder.allowMainThreadQueries();
                return (LocalEntitlementsDatabase) builder.build();
        }
    }
}
