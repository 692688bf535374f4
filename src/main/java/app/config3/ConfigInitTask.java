/*
 * A Function0 whose behavior is chosen by the index given at construction. Index 0 builds a log
 * string of the primary configs. Index 1 increments a stored counter. Index 2 parses a JSON
 * config. Any other index returns a log string with the push token.
 */
package app.config3;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.AppConfig;
import app.core.PrefsHelper2;

import selnevia.instagram.video.downloader.photo.advert.config.WaterfallConfig;
import selnevia.instagram.video.downloader.photo.app.App;

import purchase.VipManagerKt;

import push.PushConstants;

public final class ConfigInitTask implements Function0 {
    public final int which;

    public ConfigInitTask(int i) {
        this.which = i;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return "initConfig: mainConfigList: " + InsDetectHelper.INSTANCE.getPrimaryConfigs();
            case 1:
                // Counting happens only when the premium check passes and the app instance exists;
                // otherwise Unit is returned and nothing is stored.
                if (VipManagerKt.hasPremiumEntitlement()) {
                    App app = App.instance;
                    if (app != null) {
                        long j = 0;
                        try {
                            // A missing or non-numeric stored value counts as 0, so the first
                            // increment writes "1".
                            j = Long.parseLong(PrefsHelper2.INSTANCE.getNoLoginDownloadedTimes(app));
                        } catch (Exception unused) {
                        }
                        // The counter is kept as a string, so a stored "4" becomes "5".
                        PrefsHelper2.INSTANCE.putString2(app, "no_login_downloaded_times", String.valueOf(j + 1));
                    }
                }
                return unit;
            case 2:
                Object obj;
                try {
                    // Any exception from parsing or the cast is caught and turned into a Result
                    // failure.
                    obj = (WaterfallConfig) GsonUtils.fromJson((String) AppConfig.thumbnailSize.getValue(), WaterfallConfig.class);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // A failure maps to null, so callers get either a config or null and never an
                // exception.
                return (WaterfallConfig) (obj instanceof Result.Failure ? null : obj);
            default:
                return "FirebaseMessaging token:: ".concat(PushConstants.fcmToken);
        }
    }
}
