package app.dialog;

import app.parse.CheckResult;
import downloader.core.CacheHolder;
import downloader.core.MediaXCacheSupplier;
import downloader.core.MediaXDownloaderCore;
import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig;
import network.HttpClientFactory;
import network.HttpLogger;

import java.io.File;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One callback class serves several unrelated actions. kind picks the branch and the runtime type
 * target must have; a mismatch throws ClassCastException.
 */
public final class ButtonConfigAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ButtonConfigAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    SelectMediaViewModel selectMediaViewModel = (SelectMediaViewModel) this.target;
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = selectMediaViewModel.allSelected;
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow.getClass();
                    // The all-selected flag is reset to false before the selection itself is
                    // cleared.
                    mutableStateFlow.setValue(bool);
                    selectMediaViewModel.clearSelection();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                return "check Show Guide Dialog----" + (CheckResult) this.target;
            case 3:
                return ButtonConfig.resolveBgColorList((ButtonConfig) this.target);
            case 4:
                {
                    HttpClientFactory factory = (HttpClientFactory) this.target;
                    // Builds a new client from the factory's client with a body-level logging
                    // interceptor added. The factory's own client keeps its interceptors.
                    return factory.client.newBuilder()
                            .addInterceptor(new HttpLoggingInterceptor((HttpLogger) factory.logger.getValue())
                            .setLevel(HttpLoggingInterceptor.Level.BODY)).build();
                }
            case 5:
                {
                    MediaXCacheSupplier mediaXCacheSupplier = (MediaXCacheSupplier) this.target;
                    File file = (File) mediaXCacheSupplier.fileStore.invoke();
                    // The cache directory must exist before the cache is opened on it. The result
                    // of mkdirs is ignored, so an existing directory is accepted.
                    file.mkdirs();
                    androidx.media3.datasource.cache.c_2 cache = new androidx.media3.datasource.cache.c_2(file, mediaXCacheSupplier.cache,
                            (z6.a_2) MediaXDownloaderCore.sharedInstance.getValue());
                    return new CacheHolder(cache, mediaXCacheSupplier.upstreamStrategy, mediaXCacheSupplier.cacheKeyFactory);
                }
            default:
                // Any kind outside 0 to 5 treats target as an Exception and returns a log message.
                return "finishPending: e: " + (Exception) this.target;
        }
    }
}
