/*
 * Builds a log line with the current highlight and the number of nodes.
 */
package app.download2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class HighLightLogInvoker implements Function0 {
    public final String highLight;
    public final ArrayList nodes;

    public HighLightLogInvoker(String highLight, ArrayList nodes) {
        this.highLight = highLight;
        this.nodes = nodes;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException if nodes is null, because size is called without a check.
        int nodesSize = this.nodes.size();
        return " BrowserTT current highLight: " + this.highLight + " node list size: " + nodesSize;
    }
}
