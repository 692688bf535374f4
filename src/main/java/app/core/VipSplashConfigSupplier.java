/*
 * Kind 0 reads the VIP splash config from AppConfig with an empty-string fallback, and any other
 * kind returns whatever Xi.a() gives.
 */
package app.core;

import com.inmobi.media.Xi;

public final class VipSplashConfigSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public VipSplashConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppConfig.getConfigOrDefault("vip_splash_show_config", "");
            default:
                return Xi.a();
        }
    }
}
