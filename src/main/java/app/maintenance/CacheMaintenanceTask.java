/*
 * Kind 0 returns the link cache DAO from the parse link cache database. Any other kind resets the
 * shared browserState flow to false and returns Unit.
 */
package app.maintenance;

import app.main.MainUiState;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase;
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheWriter;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CacheMaintenanceTask implements kotlin.jvm.functions.Function0 {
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
                MutableStateFlow browserState = MainUiState.browserState;
                Boolean bool = Boolean.FALSE;
                // getClass() throws NullPointerException here if browserState is null, before
                // setValue is reached.
                browserState.getClass();
                // The false value becomes visible to every collector of the shared
                // MainUiState.browserState flow.
                browserState.setValue(bool);

                return Unit.INSTANCE;
        }
    }
}
