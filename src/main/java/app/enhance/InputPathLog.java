/*
 * Formats a message that pairs a raw input path with a resolved file path, and checks on each
 * invoke whether filePath exists.
 */
package app.enhance;

import java.io.File;

public final class InputPathLog implements kotlin.jvm.functions.Function0 {
    public final String inputPath;
    public final String filePath;

    public InputPathLog(String inputPath, String filePath) {
        this.inputPath = inputPath;
        this.filePath = filePath;
    }

    @Override
    public final Object invoke() {
        String path;
        // Only filePath is checked on disk. inputPath is printed as given, so a missing file shows
        // exists=false even when inputPath is set.
        boolean exists = new File(path = this.filePath).exists();
        return new StringBuilder().append("[Enhance] inputPath=").append(inputPath).append(" -> filePath=").append(path).append(" exists=")
                .append(exists).toString();
    }
}
