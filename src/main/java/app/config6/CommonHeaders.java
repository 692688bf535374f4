package app.config6;

import app.state5.DisplaySettings;

import kotlin.collections.MapsKt;

import identity.DeviceIdentity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CommonHeaders implements Function0 {
    public final MivoViaConfig $appInfo;
    public final DisplaySettings $deviceInfo;

    public CommonHeaders(MivoViaConfig mivoViaConfig, DisplaySettings displaySettings) {
        this.$appInfo = mivoViaConfig;
        this.$deviceInfo = displaySettings;
    }

    @Override
    public final Object invoke() {
        // The pairs go in this fixed order. The country header takes getTitle(), and Synerix-Id
        // carries the encoded getDescription() value, not the raw one.
        return MapsKt.mapOf(new Pair("app_platform", "Android"), new Pair("Synerix-Origin", this.$appInfo.appName), new Pair("Origin-Info-Country", this.$deviceInfo.getTitle()), new Pair("Synerix-Id", DeviceIdentity.encode(this.$deviceInfo.getDescription())));
    }
}
