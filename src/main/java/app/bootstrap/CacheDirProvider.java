/*
 * Kind 0 makes sure the Context cache directory exists and returns it, throwing
 * IllegalStateException when getCacheDir gives null. Any other kind returns the result of the
 * static l1_2.e applied to value.
 */
package app.bootstrap;

import android.content.Context;
import android.graphics.Bitmap;

import com.inmobi.media.l1_2;

import java.io.File;

import imaging.ViewUtils;

public final class CacheDirProvider implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final Object value;

  public CacheDirProvider(Object obj, int i) {
    this.kind = i;
    this.value = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Context context = (Context) this.value;
        Bitmap.Config[] configArr = ViewUtils.configs;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
          // The mkdirs result is ignored, so a directory that already exists is returned as it is.
          cacheDir.mkdirs();
          return cacheDir;
        }
        throw new IllegalStateException("cacheDir == null");
      default:
        return l1_2.e(
            (l1_2) this.value);
    }
  }
}
