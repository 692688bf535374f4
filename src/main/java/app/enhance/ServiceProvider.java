/*
 * Supplies one of three objects, picked by kind on each invoke. Kind 0 builds a new
 * AigcServiceClient from the lazily held request builder, the OkHttpClient from AppUtil and a
 * fresh config. Kind 1 returns a new synchronized set of event names. Any other kind returns a
 * CacheDataSource.Factory taken from TaskHandler's lazy values. Kinds 0 and 1 create a new object
 * on every call.
 */
package app.enhance;

import aigc.AigcServiceClient;
import aigc.AigcServiceConfig;
import app.download.AppUtil;
import app.download3.TaskHandler;
import app.s3.signing.SignedRequestBuilder;
import downloader.core.MediaXCacheSupplier;
import downloader.core.MediaXDownloaderCore;
import i40.o0_2;
import selnevia.instagram.video.downloader.photo.app.App;
import java.util.Collections;
import okhttp3.OkHttpClient;
import androidx.media3.datasource.cache.CacheDataSource;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // getValue resolves the builder's lazy value on first use and returns the same
                    // object afterwards.
                    SignedRequestBuilder builder = (SignedRequestBuilder) DeviceIdentity.builderLazy.getValue();
                    OkHttpClient client = AppUtil.getOkHttpClient();
                    App app = App.instance;
                    AigcServiceConfig config = new AigcServiceConfig();
                    return new AigcServiceClient(builder, client, config);
                }
            case 1:
                // Thread-safe set of event names
                return Collections.synchronizedSet(o0_2.g(new String[]{"first_open", "user_second_open",
                        "go_view_splash", "vip_subscribe_succeed", "ad_value", "parsed_post_info"}));
            // Any kind other than 0 or 1 reaches this branch.
            default:
                {
                    kotlin.Lazy handler = TaskHandler.lazyHandler;
                    MediaXDownloaderCore core = (MediaXDownloaderCore) TaskHandler.lazyDatabase.getValue();
                    // The factory comes from the notifier's cache holder, whose dataSourceFactory
                    // is itself lazy and is resolved here.
                    return (CacheDataSource.Factory) ((MediaXCacheSupplier) TaskHandler.lazyNotifier.getValue()).getCacheHolder().dataSourceFactory.getValue();
                }
        }
    }
}
