/*
 * Pairs a file array with a count; both fields are final and set only by the constructor.
 */
package file.cache;

import java.io.File;

public final class FileArrayHolder {
    public final int count;
    public final File[] files;

    public FileArrayHolder(File[] filesArray, int count) {
        this.files = filesArray;
        this.count = count;
    }
}
