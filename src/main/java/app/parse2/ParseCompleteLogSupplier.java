/*
 * Builds the JS-engine parse completion log line from a stored link URL and result.
 * StringFormatter.concat joins the four pieces only when invoke is called.
 */
package app.parse2;

import kotlin.jvm.functions.Function0;

import strings.StringFormatter;

public final class ParseCompleteLogSupplier implements Function0 {
    public final String linkUrl;
    public final String result;

    public ParseCompleteLogSupplier(String str, String str2) {
        this.linkUrl = str;
        this.result = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringFormatter.concat("AllInOneParser:: parseByJsEngine complete: linkUrl=", this.linkUrl, ", result=", this.result);
    }
}
