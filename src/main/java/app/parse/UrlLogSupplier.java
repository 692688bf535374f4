/*
 * Prefixes the stored text with one of three fixed labels chosen by kind. Kind 0 uses a missing oe
 * parameter label, kind 1 a story URL report label, and any other value a Coil cache preload
 * label.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class UrlLogSupplier implements Function0 {
    public final String text;
    public final int kind;

    public UrlLogSupplier(String str, int i) {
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
                prefix = "FHDManager: oe parameter not found in URL: ";
                break;
            case 1:
                value = this.text;
                prefix = "StoryLoginHelperTT:: reportStoryUrl2: content: ";
                break;
            default:
                value = this.text;
                prefix = "✅ Preloaded to shared Coil cache: ";
                break;
        }
        // String concatenation renders a null text as null.
        return prefix + value;
    }
}
