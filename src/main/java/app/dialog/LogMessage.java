package app.dialog;

import app.download4.DownloadTask;
import kotlin.jvm.functions.Function0;

/**
 * Builds a log line only when invoked, so the string is assembled only if someone asks for it.
 */
public final class LogMessage implements Function0 {
    public final Object target;
    public final int kind;

    public LogMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DownloadTask task = (DownloadTask) target;
                return "BrowserTT:: toDownload: taskVO: " + task;
            }
            default: {
                String infoJson = (String) target;
                return "initEventList: config: " + infoJson;
            }
        }
    }
}
