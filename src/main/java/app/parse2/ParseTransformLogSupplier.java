/*
 * Builds one of two log lines on demand from a stored string and a stored object. Kind 0 shows a
 * link URL with its ParseResult after transform. Any other kind shows an enhance input path with
 * its result path.
 */
package app.parse2;

import kotlin.jvm.functions.Function0;

import http.ParseResult;

import strings.StringFormatter;

public final class ParseTransformLogSupplier implements Function0 {
    public final int kind;
    public final String text;
    public final Object target;

    public ParseTransformLogSupplier(String str, Object obj, int i) {
        this.kind = i;
        this.text = str;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The ParseResult goes through string conversion, so the log shows whatever its
                // toString gives, and null prints as "null".
                return "AllInOneParser:: parseByJsEngine after transform: linkUrl=" + this.text + ", after transform:" + ((ParseResult) this.target);
            default:
                // Here target must be a String or null, or the cast throws.
                return StringFormatter.concat("EnhanceResultPage: inputPath: ", this.text, ", resultPath: ", (String) this.target);
        }
    }
}
