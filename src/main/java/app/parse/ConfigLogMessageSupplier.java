package app.parse;

import app.format.EnumFormatter;

import org.json.JSONObject;

import w40.a_2;

import ins.browser.InsBrowserConfig;

public final class ConfigLogMessageSupplier implements a_2 {
    public final int kind;
    public final Object value;

    public ConfigLogMessageSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // Kind 0 needs an InsBrowserConfig, kind 1 a JSONObject, and any other kind a non-null
        // String. A mismatched value throws ClassCastException.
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
