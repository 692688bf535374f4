/*
 * Lazy log line for a server timeline task that joins the user name, user id and max id in that
 * order.
 */
package app.server.timeline;


import kotlin.jvm.functions.Function0;

public final class ServerTaskLog implements Function0 {
    public final String userName;
    public final String userId;
    public final String maxId;

    public ServerTaskLog(String str, String str2, String str3) {
        this.userName = str;
        this.userId = str2;
        this.maxId = str3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // StringBuilder appends a null String as "null", so a missing maxId still gives a complete
        // line.
        return new StringBuilder().append("ServerTimelineTaskTT:: serverTask: userName: ").append(this.userName).append(", userId: ").append(this.userId).append(", maxId: ").append(this.maxId).toString();
    }
}
