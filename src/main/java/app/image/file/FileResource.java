/*
 * Exposes an existing File as a Resource with a fixed size of 1 and no recycling work, returning
 * the same File instance from every get call.
 */
package app.image.file;

import util.lru.Preconditions;

import engine.Resource;

import java.io.File;

/**
 * Wraps {@link File} objects in a {@link FileResource}.
 */
public final class FileResource implements Resource<File> {

  public final File file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file, "Argument must not be null");
    this.file = file;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<File> getResourceClass() {
    // This uses the runtime class of the stored instance.
    return (Class<File>) file.getClass();
  }

  @Override
  public File get() {
    return file;
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

}
