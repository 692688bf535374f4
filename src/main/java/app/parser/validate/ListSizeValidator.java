/*
 * Accepts a list only when it holds at least one element. The helper appends a boolean and a
 * character, so true and ';' add "true;", and it returns the builder's whole text.
 */
package app.parser.validate;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class ListSizeValidator implements ListValidator {
   public static String appendAndBuild(StringBuilder builder, boolean value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public boolean isValid(List list) {
      boolean valid;
      if (list.size() >= 1) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
