/*
 * Summarises a parsed post as one log line with the exchange tag, the post id, the node count and
 * the user name, treating every missing part as null.
 */
package app.webview;

import com.synerix.android.ump.ins.data.InsPostBasicInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;
import com.synerix.android.ump.ins.data.InsUserProfile;


import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ReelsParsedLogMessage implements Function0 {
    public final InsPostData $postData;
    public final CapturedExchange $source;

    public ReelsParsedLogMessage(CapturedExchange capturedExchange, InsPostData insPostData) {
        this.$source = capturedExchange;
        this.$postData = insPostData;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        InsPostBasicInfo basicInfo = this.$postData.getBasicInfo();
        String id = basicInfo != null ? basicInfo.getId() : null;
        ArrayList<InsPostDataNode> nodes = this.$postData.getNodes();
        // Counting is null-safe: a null list yields nodes=null, an empty one nodes=0.
        Integer nodeCount = nodes != null ? Integer.valueOf(nodes.size()) : null;
        InsUserProfile userProfile = this.$postData.getUserProfile();
        String userName = userProfile != null ? userProfile.getUserName() : null;
        // With tag T, id 123, two nodes and user u, the result is [T] parsed -> 123 nodes=2
        // user=u.
        StringBuilder sb = new StringBuilder().append("[").append(str).append("] parsed -> ").append(id).append(" nodes=");
        sb.append(nodeCount);
        sb.append(" user=");
        sb.append(userName);
        return sb.toString();
    }
}
