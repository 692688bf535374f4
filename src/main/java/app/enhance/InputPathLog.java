package app.enhance;

import java.io.File;

public final class InputPathLog implements w40.a_2 {
    public final String inputPath;
    public final String filePath;

    public InputPathLog(String inputPath, String filePath) {
        this.inputPath = inputPath;
        this.filePath = filePath;
    }

    /**
     * Existence is checked when invoke runs, so the log shows the file at that moment, not at
     * construction.
     */
    @Override
    public final Object invoke() {
        String path;
        boolean exists = new File(path = this.filePath).exists();
        return com.google.firebase.storage.n_2.b("[Enhance] inputPath=", inputPath, " -> filePath=", path, " exists=")
                .append(exists).toString();
    }
}
