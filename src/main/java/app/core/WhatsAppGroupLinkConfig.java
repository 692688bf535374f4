/*
 * Reads the group link from AppConfig, with an empty string as the fallback.
 */
package app.core;

public final class WhatsAppGroupLinkConfig implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AppConfig.getConfigOrDefault("whats_app_group_link", "");
    }
}
