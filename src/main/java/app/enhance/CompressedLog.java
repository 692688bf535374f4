package app.enhance;

import java.io.File;

public final class CompressedLog implements w40.a_2 {
    public final String compressedPath;
    public final String ratio;

    public CompressedLog(String compressedPath, String ratio) {
        this.compressedPath = compressedPath;
        this.ratio = ratio;
    }

    /**
     * Existence is checked when the message is built. Ratio is printed exactly as the caller
     * formatted it.
     */
    @Override
    public final Object invoke() {
        String path;
        boolean exists = new File(path = this.compressedPath).exists();
        return com.google.firebase.storage.n_2.b("[Enhance] compressed: ", path, " ratio=", ratio, " exists=").append(exists)
                .toString();
    }
}
