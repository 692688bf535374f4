/*
 * Lazy initializer whose result depends on kind. Kind 0 returns a compiled URL pattern. Any other
 * kind builds a media cache supplier from the application context, a lazily held OkHttp client and
 * a MixedValueFactory.
 */
package app.social.links;

import android.content.Context;

import app.datasource.DataSourceFactoryDelegate;
import app.datasource.OkHttpDataSourceProvider;
import app.download3.TaskHandler;
import app.network2.MixedValueFactory;

import com.android.now.appcontext.AppContextHolder;

import downloader.core.MediaXCacheSupplier;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class LazyPatternAndClient implements Function0 {
    public final int kind;

    public LazyPatternAndClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Pattern.compile("https?://.*instagram\\.com/.*");

            default:
                AppContextHolder.Companion.getClass();
                Context context = AppContextHolder.AppContextCompanion.getContext();
                // The client comes from a Kotlin lazy value, so the first call that reaches here
                // may create it.
                OkHttpClient offlineClient = (OkHttpClient) TaskHandler.lazyDatabase.getValue();

                // The provider pairs the context with the client, and the delegate wraps the
                // provider before both reach the cache supplier.
                OkHttpDataSourceProvider provider = new OkHttpDataSourceProvider(context, offlineClient);
                DataSourceFactoryDelegate dataSourceFactoryDelegate = new DataSourceFactoryDelegate(provider);

                MixedValueFactory defaultLogger = new MixedValueFactory(4);

                return new MediaXCacheSupplier(dataSourceFactoryDelegate, defaultLogger);
        }
    }
}
