/*
 * Lazily builds "[tag] label detail" with single spaces. For tag "UI", label "open" and detail
 * "home", it returns "[UI] open home".
 */
package app.aigc;

import kotlin.jvm.functions.Function0;

public final class TaggedLogMessage implements Function0 {
   public final String tag;
   public final String label;
   public final String detail;

   public TaggedLogMessage(String tag, String label, String detail) {
      this.tag = tag;
      this.label = label;
      this.detail = detail;
   }

   public Object invoke() {
      return new StringBuilder().append("[").append(this.tag).append("] ").append(this.label).append(" ").append(this.detail).toString();
   }
}
