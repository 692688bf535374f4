/*
 * Zero-argument callback with two modes. Type 0 applies a one-argument handler to a BrowserAction.
 * Any other type builds a log line about a window's close-interval check.
 */
package app.download2;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WindowStatusDescriber implements Function0 {
    public final int type;
    public final Object status;
    public final Object config;

    /**
     * status and config are cast according to the mode, so their runtime types must match type.
     */
    public WindowStatusDescriber(int i, Object obj, Object obj2) {
        this.type = i;
        this.status = obj;
        this.config = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function1 function1 = (Function1) this.status;
                function1.invoke((BrowserAction) this.config);
                return Unit.INSTANCE;
            default:
                WindowShowStatus windowShowStatus = (WindowShowStatus) this.status;
                WindowShowConfig windowShowConfig = (WindowShowConfig) this.config;
                // For example, window type W with config 3 produces "W
                // checkUserCloseIntervalDays:true|notConfigured,customIntervalDaysConfig:3".
                return windowShowStatus.getWindowType() + " checkUserCloseIntervalDays:true|notConfigured,customIntervalDaysConfig:" + windowShowConfig.getUserCloseIntervalDaysConfig();
        }
    }
}
