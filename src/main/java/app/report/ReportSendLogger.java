/*
 * Builds the start-of-send log text only when invoked, so the file's length is read at that moment
 * and not at construction.
 */
package app.report;

import java.io.File;

import kotlin.jvm.functions.Function0;

// Builds the log message "Start send to {recipient}, reportFile={file}({length})"
public final class ReportSendLogger implements Function0 {
    public final String recipient;
    public final File reportFile;

    public ReportSendLogger(File file, String str) {
        this.recipient = str;
        this.reportFile = file;
    }

    @Override
    public final Object invoke() {
        File file = this.reportFile;
        StringBuilder sb2 = new StringBuilder("Start send to ");
        String recipient = this.recipient;
        sb2.append(recipient);
        sb2.append(", reportFile=");
        sb2.append(file);
        sb2.append('(');
        // File.length() returns 0 for a missing file, so the message then shows 0 instead of
        // failing.
        return sb2.append(file.length()).append("").toString();
    }
}
