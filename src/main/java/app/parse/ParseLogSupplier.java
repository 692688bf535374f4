/*
 * Builds a log line from the stored text. Kinds 0, 1 and the default prepend a fixed label, while
 * kind 2 passes the text to ReptileConfig.getInitConfigLog and returns its result.
 */
package app.parse;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import kotlin.jvm.functions.Function0;

public final class ParseLogSupplier implements Function0 {
    public final int kind;
    public final String text;

    public ParseLogSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String value;
        String prefix;
        switch (this.kind) {
            case 0:
                value = this.text;
                prefix = "FHDManager: Failed to parse oe parameter as hex: ";
                break;
            case 1:
                value = this.text;
                prefix = "reportRepeat: report > nodeListMap=";
                break;
            case 2:
                // This branch returns early and skips the prefix concatenation below, so its
                // output is exactly what ReptileConfig builds.
                return ReptileConfig.INSTANCE.getInitConfigLog(this.text);
            default:
                value = this.text;
                prefix = "InsParser:: success parse: body: ";
                break;
        }
        return prefix + value;
    }
}
