/*
 * Zero-argument supplier whose result depends on the variant: the size of a list, a
 * credits-failure message, or a cancelled-download description built from a LinkInfo. Each variant
 * casts target to its own type, so target and variant must be paired at construction.
 */
package app.download.ui2;

import com.synerix.android.aigc.credit.response.CreditResponseData;
import com.synerix.android.downloads.db.LinkInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public LogMessageSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                List list = (List) this.target;
                // Returns a boxed Integer rather than a String, unlike the other variants.
                return Integer.valueOf(list.size());
            case 1:
                StringBuilder sb = new StringBuilder("Cost credits failed: ");
                sb.append((CreditResponseData) this.target);
                return sb.toString();
            default:
                LinkInfo linkInfo = (LinkInfo) this.target;
                // Any variant other than 0 or 1 reads source, taskId and endCause from target.
                StringBuilder builder = new StringBuilder().append("toDownload:: cancelled item: linkInfo=(source = ").append(linkInfo.getSource()).append(", taskId=").append(linkInfo.getTaskId()).append(", endCause=");
                builder.append(linkInfo.getEndCause());
                builder.append(")");
                return builder.toString();
        }
    }
}
