/*
 * Builds on demand a log line that pairs the URL being parsed with the name of the spider chosen
 * for it.
 */
package app.reptile;

import kotlin.jvm.functions.Function0;

import strings.StringFormatter;

public final class JsSpiderParseLogMessage implements Function0 {
    public final String url;

    public final String spiderName;
    public JsSpiderParseLogMessage(String str, String str2) {
        this.url = str;
        this.spiderName = str2;
    }

    @Override
    public final Object invoke() {
        return StringFormatter.concat("parseWithJsSpider url: ", this.url, ", spider-name: ", this.spiderName);
    }
}
