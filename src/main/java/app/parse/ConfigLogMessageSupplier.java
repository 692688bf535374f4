/*
 * Builds log message text lazily from the stored value, whose type must match the kind. Kind 0
 * expects an InsBrowserConfig and kind 1 a JSONObject. Any other kind expects a String, and only
 * its length goes into the message.
 */
package app.parse;

import app.format.EnumFormatter;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

import ins.browser.InsBrowserConfig;

public final class ConfigLogMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ConfigLogMessageSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "applyConfig after realtime update: " + ((InsBrowserConfig) this.value);
            case 1:
                return "BrowserTT:: storeCollectList: response: " + ((JSONObject) this.value);
            default:
                return EnumFormatter.concat(((String) this.value).length(), "InsTimeline:: parseFirstPage: content.length: ");
        }
    }
}
