/*
 * Depending on kind, either parses the ad rules JSON held by AppConfig.adRules into a
 * FullScreenAdConfig, or returns a fixed set of two device model strings.
 */
package ads.settings;

import app.core.AppConfig;

import com.blankj.utilcode.util.GsonUtils;

import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig;

import kotlin.collections.ArraysKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class FullScreenAdConfigSupplier implements Function0 {
    public final int kind;

    public FullScreenAdConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Parse the remote JSON; null when parsing fails.
                Object config;
                try {
                    config = (FullScreenAdConfig) GsonUtils.fromJson((String) AppConfig.adRules.getValue(), FullScreenAdConfig.class);
                } catch (Throwable th) {
                    // Any throwable from reading the value, the String cast or parsing is wrapped
                    // as a Result failure instead of propagating, so this branch never throws.
                    config = ResultKt.createFailure(th);
                }
                if (config instanceof Result.Failure) {
                    return null;
                }
                return config;
            default:
                // Any kind other than 0 lands here and gets a new set on each call.
                return ArraysKt.toSet(new String[]{"itel A662L", "itel A667L"});
        }
    }
}
