/*
 * Zero-argument Kotlin function with two jobs chosen by kind: kind 0 adds one to a persisted
 * block_ad_times counter for users who hold any entitlement, and any other kind reads the JSON
 * string from AppConfig.mirrorHosts and parses it with Gson into a FullScreenAdConfig, yielding
 * null instead of throwing when parsing fails.
 */
package app.main;

import app.core.AppConfig;
import app.core.PrefsHelper2;

import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig;
import selnevia.instagram.video.downloader.photo.app.App;

import purchase.VipManagerKt;
import com.blankj.utilcode.util.GsonUtils;

public final class AdCounterOrConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public AdCounterOrConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Count blocked ads for entitled users.
                if (VipManagerKt.hasAnyEntitlement()) {
                    App app = App.instance;
                    if (app != null) {
                        long count = 0;
                        try {
                            // Stored as a decimal string: a missing or unparsable value leaves
                            // count at 0, so the write stores "1"; a stored "41" becomes "42". The
                            // count + 1 follows long arithmetic.
                            String value = PrefsHelper2.getString2(app, "block_ad_times");
                            if (value == null) {
                                value = "0";
                            }
                            count = Long.parseLong(value);
                        } catch (Exception unused) {
                        }
                        PrefsHelper2.putString2(app, "block_ad_times", String.valueOf(count + 1));
                    }
                }
                // Also returned when there is no entitlement or App.instance is null, in which
                // case nothing is written.
                return kotlin.Unit.INSTANCE;
            default:
                // Parse the full-screen ad config; null when parsing fails.
                Object result;
                try {
                    result = (FullScreenAdConfig) GsonUtils.fromJson((String) AppConfig.mirrorHosts.getValue(), FullScreenAdConfig.class);
                } catch (Throwable throwable) {
                    result = kotlin.ResultKt.createFailure(throwable);
                }
                if (result instanceof kotlin.Result.Failure) {
                    return null;
                }
                return result;
        }
    }
}
