/*
 * Appends a FloatFormatter-formatted float and then a suffix to the caller's builder.
 */
package app.format;

import app.media4.FloatFormatter;

public final class FloatAppender {

   // 取出float，拼接
   public static void appendFloat(float f, String str, StringBuilder builder) {

       builder.append(FloatFormatter.format(f));
       builder.append(str);
   }
}
