/*
 * Formats one of two success messages selected by kind; each branch casts the two untyped fields
 * to its own types, so the pairing of kind and stored objects decides which layout comes out.
 */
package app.webview;

import app.parse.pipeline.ParseProcessConfig;

import com.synerix.android.ump.ins.data.InsPostBasicInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;
import com.synerix.android.ump.ins.data.InsUserProfile;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProcessSuccessLogMessage implements Function0 {
    public final int kind;
    public final Object $processItem;
    public final Object $successProcessList;

    public ProcessSuccessLogMessage(int i, Object obj, Object obj2) {
        this.kind = i;
        this.$processItem = obj;
        this.$successProcessList = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.$successProcessList;
        Object obj2 = this.$processItem;
        // Kind 0 treats the fields as a CapturedExchange and an InsPostData, even though they are
        // named after a process item and list; every other kind uses ParseProcessConfig and List.
        switch (i) {
            case 0:
                CapturedExchange capturedExchange = (CapturedExchange) obj2;
                InsPostData insPostData = (InsPostData) obj;
                String str = capturedExchange.tag;
                ArrayList<InsPostDataNode> nodes = insPostData.getNodes();
                // Each lookup below is null-guarded: a missing node list, profile or basic info
                // prints as null instead of failing.
                Integer nodeCount = nodes != null ? Integer.valueOf(nodes.size()) : null;
                InsUserProfile userProfile = insPostData.getUserProfile();
                String userName = userProfile != null ? userProfile.getUserName() : null;
                InsPostBasicInfo basicInfo = insPostData.getBasicInfo();
                // The value after first= is the basic info's display URL, not anything read from
                // the node list.
                return new StringBuilder("[").append(str).append("] reelsvideo parsed -> nodes=").append(nodeCount).append(" user=").append(userName).append(" first=").append(basicInfo != null ? basicInfo.getDisplayUrl() : null).toString();
            default:
                ParseProcessConfig parseProcessConfig = (ParseProcessConfig) obj2;
                List list = (List) obj;
                // The list is printed through its own toString, so its elements appear as each one
                // renders itself.
                return "onSuccess: processItem: " + parseProcessConfig.key + ", successProcessList: " + list;
        }
    }
}
