/*
 * Holds one string and, when invoked, prefixes it with a tag chosen by kind.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

// Generic invoke() lambda returning a formatted log string; dispatch by `kind`.
public final class KindedTextLambda implements Function0 {

    public final int kind;
    public final String text;

    public KindedTextLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String hashTags = this.text;
                // A null text gives "reportParseInfo: hashTags: null" through string
                // concatenation.
                return "reportParseInfo: hashTags: " + hashTags;
            }
            default: {
                String urlder = this.text;
                // Every kind other than 0 takes this header message.
                return "BrowserTT::html: parse item header urlder " + urlder;
            }
        }
    }
}
