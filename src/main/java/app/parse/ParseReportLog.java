/*
 * Captures the fields of a parsed post and formats them into a single report line only when
 * invoked.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ParseReportLog implements Function0 {
    public final String sourceUrl;
    public final String userName;
    public final String userId;
    /**
     * takenTime is a primitive long and always prints as a number, while starCount and
     * commentCount are boxed and print "null" when absent.
     */
    public final long takenTime;
    public final String type;
    public final Long starCount;
    public final Long commentCount;
    public final String caption;

    public ParseReportLog(String str, String str2, String str3, long j, String str4, Long l, Long l2, String str5) {
        this.sourceUrl = str;
        this.userName = str2;
        this.userId = str3;
        this.takenTime = j;
        this.type = str4;
        this.starCount = l;
        this.commentCount = l2;
        this.caption = str5;
    }

    @Override
    public final Object invoke() {
        // Fields appear in constructor order, comma-separated, as "reportParseInfo: sourceUrl: u,
        // userName: n, ...", with caption last.
        return new StringBuilder().append("reportParseInfo: sourceUrl: ").append(sourceUrl).append(", userName: ").append(userName).append(", userId: ")
                .append(userId).append(", takenTime: ").append(takenTime).append(", type: ").append(type).append(", starCount: ")
                .append(starCount).append(", commentCount: ").append(commentCount).append(", caption: ").append(caption).toString();
    }
}
