/*
 * Accepts only regular files, so listings through this filter skip subdirectories.
 */
package analytics.realtime;

import java.io.File;
import java.io.FileFilter;

public final class FileOnlyFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
