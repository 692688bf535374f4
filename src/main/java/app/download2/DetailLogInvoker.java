/*
 * Builds a log line about a story detail. The user is read from the response's node only when
 * invoke runs.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class DetailLogInvoker implements Function0 {
    public final FeedResponse response;
    public final String url;

    public DetailLogInvoker(FeedResponse response, String url) {
        this.response = response;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        FeedNode feed = this.response.getNode();
        // A missing node prints as "null" through String.valueOf instead of throwing.
        return "BrowserTT::html: story detail: " + String.valueOf(feed != null ? feed.getUser() : null)
                + " url parse: " + this.url + "  ";
    }
}
