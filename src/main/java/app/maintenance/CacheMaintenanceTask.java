package app.maintenance;

import app.main.MainUiState;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase;
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheWriter;

import u70.o1_2;

/**
 * kind selects the branch: 0 returns the link cache DAO, and every other value resets
 * MainUiState.browserState.
 */
public final class CacheMaintenanceTask implements w40.a_2 {
    public final int kind;

    public CacheMaintenanceTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ParseLinkCacheDatabase) ParseLinkCacheWriter.lazyDispatcher.getValue()).linkCacheDao();
            default:
                o1_2 browserState = MainUiState.browserState;
                Boolean bool = Boolean.FALSE;
                // getClass makes a null browserState throw NullPointerException before i runs.
                browserState.getClass();
                browserState.i(null, bool);

                return d0_2.a;
        }
    }
}
