/*
 * Accepts a value only when it is a Long of zero or more. The static helper appends a number and a
 * character to a builder and returns the builder's whole text, not only the appended part.
 */
package app.activity;

import com.yandex.div.internal.parser.ValueValidator;

public final class DurationValidator implements ValueValidator {
   public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public boolean isValid(Object value) {
      boolean valid;
      // A non-Long argument throws ClassCastException, and null throws NullPointerException on
      // unboxing.
      if ((Long) value >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
