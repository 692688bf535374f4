/*
 * Zero-argument Kotlin function with two jobs chosen by kind: kind 0 adds one to a persisted
 * bulk_download_times counter for users with a premium entitlement, and any other kind parses the
 * JSON string held by AppConfig.throttleRate into a FullScreenAdConfig with Gson, returning null
 * if parsing throws.
 */
package app.main;

import app.core.AppConfig;
import app.core.PrefsHelper2;

import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig;
import selnevia.instagram.video.downloader.photo.app.App;

import purchase.VipManagerKt;
import com.blankj.utilcode.util.GsonUtils;

public final class BulkDownloadCounterOrConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public BulkDownloadCounterOrConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Count bulk downloads for premium users.
                if (VipManagerKt.hasPremiumEntitlement()) {
                    App app = App.instance;
                    if (app != null) {
                        long count = 0;
                        try {
                            String value = PrefsHelper2.getString2(app, "bulk_download_times");
                            // Null and empty strings both count as 0; text that still fails to
                            // parse is caught and leaves count at 0, so the write stores "1". A
                            // stored "7" is rewritten as "8".
                            if (value == null || value.length() == 0) {
                                value = "0";
                            }
                            count = Long.parseLong(value);
                        } catch (Exception unused) {
                        }
                        PrefsHelper2.putString2(app, "bulk_download_times", String.valueOf(count + 1));
                    }
                }
                // Also returned when the user lacks a premium entitlement or App.instance is null,
                // with nothing written.
                return kotlin.Unit.INSTANCE;
            default:
                // Parse the full-screen ad config; null when parsing fails.
                Object result;
                try {
                    result = (FullScreenAdConfig) GsonUtils.fromJson((String) AppConfig.throttleRate.getValue(), FullScreenAdConfig.class);
                } catch (Throwable throwable) {
                    result = kotlin.ResultKt.createFailure(throwable);
                }
                // A thrown error becomes a Result.Failure and maps to null; otherwise the parsed
                // object is returned as-is.
                if (result instanceof kotlin.Result.Failure) {
                    return null;
                }
                return result;
        }
    }
}
