/*
 * Builds the debug message for one real-time event from the name and parameters captured at
 * construction plus the owner's user properties.
 */
package analytics.realtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventLogTask implements kotlin.jvm.functions.Function0 {
    public final String eventName;
    public final Map params;
    public final RealTimeEventEngine owner;

    public EventLogTask(String str, Map map, RealTimeEventEngine channelHandle) {
        this.eventName = str;
        this.params = map;
        this.owner = channelHandle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The properties map is read when invoke runs, so the message shows its contents at
        // logging time.
        ConcurrentHashMap concurrentHashMap = this.owner.userProperties;
        StringBuilder sb = new StringBuilder("Logging event(realtime): name=");
        sb.append(this.eventName);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(", userProperties=");
        sb.append(concurrentHashMap);
        return sb.toString();
    }
}
