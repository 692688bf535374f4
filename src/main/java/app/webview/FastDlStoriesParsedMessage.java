/*
 * Summarises a parsed stories result as one log line: the exchange tag, how many nodes were found,
 * the user name and an id, each guarded so a missing part prints as null instead of throwing.
 */
package app.webview;

import com.synerix.android.ump.ins.data.InsPostBasicInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;
import com.synerix.android.ump.ins.data.InsUserProfile;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FastDlStoriesParsedMessage implements Function0 {
    public final InsPostData $postData;
    public final CapturedExchange $source;

    public FastDlStoriesParsedMessage(CapturedExchange capturedExchange, InsPostData insPostData) {
        this.$source = capturedExchange;
        this.$postData = insPostData;
    }

    @Override
    public final Object invoke() {
        String str = this.$source.tag;
        ArrayList<InsPostDataNode> nodes = this.$postData.getNodes();
        // A null node list logs nodes=null, which keeps it apart from an empty list, which logs
        // nodes=0.
        Integer nodeCount = nodes != null ? Integer.valueOf(nodes.size()) : null;
        InsUserProfile userProfile = this.$postData.getUserProfile();
        String userName = userProfile != null ? userProfile.getUserName() : null;
        InsPostBasicInfo basicInfo = this.$postData.getBasicInfo();
        // The value printed after firstId= comes from the post's basic info, not from the first
        // entry of the node list.
        String id = basicInfo != null ? basicInfo.getId() : null;
        return new StringBuilder("[").append(str).append("] fastdl stories parsed -> nodes=").append(nodeCount).append(" user=").append(userName).append(" firstId=").append(id).toString();
    }
}
