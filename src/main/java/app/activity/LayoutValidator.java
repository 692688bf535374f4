/*
 * Applies the same non-negative Long check as the duration validator. One helper returns prefix,
 * number and suffix as an open StringBuilder, and another writes a display cutout mode into window
 * layout params.
 */
package app.activity;

import android.view.WindowManager;

import com.yandex.div.internal.parser.ValueValidator;

public final class LayoutValidator implements ValueValidator {
   public static StringBuilder buildString(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static void setCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
      // The layoutInDisplayCutoutMode field exists only from API 28, so callers must check the SDK
      // level before calling this.
      params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
   }

   @Override
   public boolean isValid(Object value) {
      boolean valid;
      if ((Long) value >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
