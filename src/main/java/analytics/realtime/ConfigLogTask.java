package analytics.realtime;

import androidx.media3.transformer.c0_2;

import app.instance.ConfigUpdate;

import formatter.EnumFormatter;

import ins.browser.WebViewHost;

import java.util.ArrayList;

public final class ConfigLogTask implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public ConfigLogTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // Kind 0 passes a prepared string through, and kind 3 returns the host's sites instead of
        // text.
        switch (this.kind) {
            case 0:
                return (String) this.arg;
            case 1:
                return "remote config:: onUpdate success: " + ((ConfigUpdate) this.arg).updatedKeys;
            case 2:
                return EnumFormatter.format(((ArrayList) this.arg).size(), "getProductBeans: ");
            case 3:
                return ((WebViewHost) this.arg).sites;
            default:
                // This gives the same text as HttpClientTask's default kind.
                return c0_2.a("execute http request error: ", ((Throwable) this.arg).getMessage());
        }
    }
}
