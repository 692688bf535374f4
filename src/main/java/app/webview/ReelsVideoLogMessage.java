/*
 * Builds the log text for one node of a parsed video post, carrying the exchange tag, the node
 * index and the node's video flag and two URLs.
 */
package app.webview;


import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class ReelsVideoLogMessage implements Function0 {
    public final int $i;
    public final InsPostDataNode $node;
    public final CapturedExchange $source;

    public ReelsVideoLogMessage(CapturedExchange capturedExchange, int i, InsPostDataNode insPostDataNode) {
        this.$source = capturedExchange;
        this.$i = i;
        this.$node = insPostDataNode;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        // The index comes from the caller unchanged; for tag T and index 1 the line begins [T] and
        // ends the label with #1.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] reelsvideo#").append(this.$i).append(" isVideo=");
        sb.append(this.$node.isVideo());
        sb.append(" mediaUrl=");
        sb.append(this.$node.getMediaUrl());
        sb.append(" displayUrl=");
        sb.append(this.$node.getDisplayUrl());
        return sb.toString();
    }
}
