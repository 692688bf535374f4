/*
 * A Function0 selected by index. Index 0 builds an HTTP client from the shared one with a logging
 * network interceptor. Index 1 runs the notification-permission check and refresh. Any other index
 * parses a JSON config into a FullScreenAdConfig, or returns null.
 */
package app.config3;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.AppConfig;
import config2.HttpClientHolder;
import app.network.HttpInterceptors;

import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig;

import welfare.WelfareManager;

public final class InitTaskSupplier implements Function0 {
    public final int which;

    public InitTaskSupplier(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                Object obj = HttpClientHolder.clientLazy;
                // The interceptor is added on a new builder, so only the returned client gets it
                // and the shared client is not changed by this call.
                return HttpClientHolder.client().newBuilder().addNetworkInterceptor(HttpInterceptors.loggingInterceptor).build();
            case 1:
                WelfareManager welfareManager = WelfareManager.INSTANCE;
                WelfareManager.checkNotificationPermissionAndRefresh();
                return Unit.INSTANCE;
            default:
                Object obj2;
                try {
                    obj2 = (FullScreenAdConfig) GsonUtils.fromJson((String) AppConfig.proxyPolicy.getValue(), FullScreenAdConfig.class);
                } catch (Throwable th) {
                    obj2 = ResultKt.createFailure(th);
                }
                // Parse or cast errors are caught into a Result failure and returned as null.
                return (FullScreenAdConfig) (obj2 instanceof Result.Failure ? null : obj2);
        }
    }
}
