/*
 * Lazy log message about a URL, with two templates chosen by type.
 */
package app.download2;



import kotlin.jvm.functions.Function0;

public final class CurrentUrlLogger implements Function0 {
    public final int type;
    public final String url;

    public CurrentUrlLogger(String str, int i) {
        this.type = i;
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 adds a trailing space, so url "a" gives "...current url: a ". Any other
                // type uses the StoryLoginHelperTT template.
                return "BrowserTT storeCollectList current url: " + this.url + " ";
            default:
                return "StoryLoginHelperTT:: toStep1: link: " + this.url;
        }
    }
}
