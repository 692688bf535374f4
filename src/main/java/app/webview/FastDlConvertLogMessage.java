/*
 * Builds a per-node log line holding the exchange's tag, the node index, and the node's video
 * flag, media URL and display URL, so each converted item can be traced back to its exchange.
 */
package app.webview;


import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class FastDlConvertLogMessage implements Function0 {
    public final int $i;
    public final InsPostDataNode $node;
    public final CapturedExchange $source;

    public FastDlConvertLogMessage(CapturedExchange capturedExchange, int i, InsPostDataNode insPostDataNode) {
        this.$source = capturedExchange;
        this.$i = i;
        this.$node = insPostDataNode;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        // With tag T and index 2 the text opens with [T], then the label and #2; any null tag or
        // URL is appended as the word null.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] fastdl-convert#").append(this.$i).append(" isVideo=");
        sb.append(this.$node.isVideo());
        sb.append(" mediaUrl=");
        sb.append(this.$node.getMediaUrl());
        sb.append(" displayUrl=");
        sb.append(this.$node.getDisplayUrl());
        return sb.toString();
    }
}
