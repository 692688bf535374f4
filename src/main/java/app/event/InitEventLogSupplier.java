/*
 * Builds a log message from an event's name, banner URL and jump type. The string is assembled
 * only when invoke runs, and any null field appears as the text null.
 */
package app.event;

import kotlin.jvm.functions.Function0;

public final class InitEventLogSupplier implements Function0 {
    public final String jumpType;
    public final String name;
    public final String bannerUrl;

    public InitEventLogSupplier(String name, String bannerUrl, String jumpType) {
        this.name = name;
        this.bannerUrl = bannerUrl;
        this.jumpType = jumpType;
    }

    @Override
    public Object invoke() {
        return "initEventList: name: " + this.name + ", bannerUrl: " + this.bannerUrl + ", jumpType: " + this.jumpType;
    }
}
