/*
 * Produces the same "[tag] label detail" text, built anew on every invoke. A null part is appended
 * as the word null.
 */
package app.aigc;

import kotlin.jvm.functions.Function0;

public final class TaggedLogMessageAlt implements Function0 {
   public final String tag;
   public final String label;
   public final String detail;

   public TaggedLogMessageAlt(String tag, String label, String detail) {
      this.tag = tag;
      this.label = label;
      this.detail = detail;
   }

   public Object invoke() {
      return new StringBuilder().append("[").append(this.tag).append("] ").append(this.label).append(" ").append(this.detail).toString();
   }
}
