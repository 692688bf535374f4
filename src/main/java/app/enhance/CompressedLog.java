/*
 * Builds an "[Enhance] compressed" message from a stored path and ratio. It checks whether the
 * path exists on disk at invoke time, so the text is assembled only when invoke is called.
 */
package app.enhance;

import java.io.File;

public final class CompressedLog implements kotlin.jvm.functions.Function0 {
    public final String compressedPath;
    public final String ratio;

    public CompressedLog(String compressedPath, String ratio) {
        this.compressedPath = compressedPath;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke() {
        String path;
        // The check runs on each invoke, not at construction, so a file written after construction
        // reports exists=true.
        boolean exists = new File(path = this.compressedPath).exists();
        return new StringBuilder().append("[Enhance] compressed: ").append(path).append(" ratio=").append(ratio).append(" exists=").append(exists)
                .toString();
    }
}
