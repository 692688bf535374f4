/*
 * Accepts any File and wraps it in a FileResource, ignoring the requested width, height and
 * options, so decoding does no file reading.
 */
package app.image.file;

import app.image.options.Options;
import app.image.options.ResourceDecoder;

import engine.Resource;

import java.io.File;

/**
 * Decodes {@link File} from a {@link java.io.File}.
 */
public final class FileResourceDecoder implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(File source, Options options) {
    return true;
  }

  @Override
  public Resource<File> decode(File source,
      int width, int height, Options options) {
    return new FileResource(source);
  }

}
