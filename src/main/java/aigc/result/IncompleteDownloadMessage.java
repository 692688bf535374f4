/*
 * Builds a log message comparing an expected byte count with a file's current length; the length
 * is read on each invoke, not at construction.
 */
package aigc.result;

import java.io.File;

import strings.StringBuilders;

import kotlin.jvm.functions.Function0;

public final class IncompleteDownloadMessage implements Function0 {
    public final long expectedSize;

    public IncompleteDownloadMessage(long expectedSize, File file) {
        this.expectedSize = expectedSize;
        this.file = file;
    }

    public final File file;

    @Override
    public final Object invoke() {
        // File.length returns 0 when the file does not exist, so a missing file is reported with
        // an actual value of 0.
        long length = this.file.length();
        StringBuilder message = StringBuilders.withValue(this.expectedSize, "[Preview] incomplete download: expected=", " actual=");
        message.append(length);
        return message.toString();
    }
}
