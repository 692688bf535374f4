/*
 * Produces a log line for one parsed node: exchange tag in brackets, the label with the node
 * index, then isVideo, mediaUrl and displayUrl, in that order.
 */
package app.webview;


import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class FastDlLogMessage implements Function0 {
    public final int $i;
    public final InsPostDataNode $node;
    public final CapturedExchange $source;

    public FastDlLogMessage(CapturedExchange capturedExchange, int i, InsPostDataNode insPostDataNode) {
        this.$source = capturedExchange;
        this.$i = i;
        this.$node = insPostDataNode;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        // The index is printed as given, so a caller counting from 0 logs #0 for the first node;
        // null values show as null.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] fastdl#").append(this.$i).append(" isVideo=");
        sb.append(this.$node.isVideo());
        sb.append(" mediaUrl=");
        sb.append(this.$node.getMediaUrl());
        sb.append(" displayUrl=");
        sb.append(this.$node.getDisplayUrl());
        return sb.toString();
    }
}
