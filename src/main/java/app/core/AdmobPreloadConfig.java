/*
 * Kind 0 reads the preloading type from AppConfig with an empty-string fallback, and any other
 * kind returns whatever Vo.a() gives.
 */
package app.core;

import com.inmobi.media.Vo;

public final class AdmobPreloadConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public AdmobPreloadConfig(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppConfig.getConfigOrDefault("admob_ads_preloading_type", "");
            default:
                return Vo.a();
        }
    }
}
