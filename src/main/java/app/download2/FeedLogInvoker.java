/*
 * Builds a log line with the page info and the number of edges in a feed response.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class FeedLogInvoker implements Function0 {
    public final PageInfo pageInfo;
    public final JSONArray edges;

    public FeedLogInvoker(PageInfo pageInfo, JSONArray edges) {
        this.pageInfo = pageInfo;
        this.edges = edges;
    }

    @Override
    public final Object invoke() {
        JSONArray edgesArr = this.edges;
        // A null edges array prints as "null" rather than failing.
        Integer size = edgesArr != null ? Integer.valueOf(edgesArr.length()) : null;
        return "BrowserTT::feed list: page info " + this.pageInfo + " edges size: " + size;
    }
}
