/*
 * Produces the log line for a single story node: exchange tag, index, video flag, media URL and
 * display URL.
 */
package app.webview;


import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class StoryLogMessage implements Function0 {
    public final int $i;
    public final InsPostDataNode $node;
    public final CapturedExchange $source;

    public StoryLogMessage(CapturedExchange capturedExchange, int i, InsPostDataNode insPostDataNode) {
        this.$source = capturedExchange;
        this.$i = i;
        this.$node = insPostDataNode;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        // For tag T and index 4 the line reads [T] story#4 isVideo=... with both URLs after it;
        // null values print as null.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] story#").append(this.$i).append(" isVideo=");
        sb.append(this.$node.isVideo());
        sb.append(" mediaUrl=");
        sb.append(this.$node.getMediaUrl());
        sb.append(" displayUrl=");
        sb.append(this.$node.getDisplayUrl());
        return sb.toString();
    }
}
