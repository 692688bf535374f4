/*
 * Builds log text when called, from one stored argument whose type depends on kind. It uses a
 * ready String, a ConfigUpdate's updated keys, an ArrayList's size passed to EnumFormatter, a
 * WebViewHost's sites, or, for any other kind, a Throwable's message.
 */
package analytics.realtime;


import app.instance.ConfigUpdate;

import app.format.EnumFormatter;

import ins.browser.WebViewHost;

import java.util.ArrayList;

public final class ConfigLogTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ConfigLogTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (String) this.arg;
            case 1:
                return "remote config:: onUpdate success: " + ((ConfigUpdate) this.arg).updatedKeys;
            case 2:
                return EnumFormatter.format(((ArrayList) this.arg).size(), "getProductBeans: ");
            case 3:
                return ((WebViewHost) this.arg).getSites();
            // getMessage may be null, in which case the text ends with "null".
            default:
                return "execute http request error: " + ((Throwable) this.arg).getMessage();
        }
    }
}
