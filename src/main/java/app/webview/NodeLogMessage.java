/*
 * Formats the log text for a single node with its index, using the exchange tag as prefix and
 * listing the node's video flag and both URLs.
 */
package app.webview;


import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class NodeLogMessage implements Function0 {
    public final int $i;
    public final InsPostDataNode $node;
    public final CapturedExchange $source;

    public NodeLogMessage(CapturedExchange capturedExchange, int i, InsPostDataNode insPostDataNode) {
        this.$source = capturedExchange;
        this.$i = i;
        this.$node = insPostDataNode;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        // For tag T and index 0 the line reads [T] node#0 isVideo=..., followed by mediaUrl and
        // displayUrl; nulls are appended as null.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] node#").append(this.$i).append(" isVideo=");
        sb.append(this.$node.isVideo());
        sb.append(" mediaUrl=");
        sb.append(this.$node.getMediaUrl());
        sb.append(" displayUrl=");
        sb.append(this.$node.getDisplayUrl());
        return sb.toString();
    }
}
