/*
 * Builds a log line only when invoked. Kind 0 reads the payload as a message and gives "[tag] !!!
 * message". Any other kind reads the payload as a JSONArray and reports its length.
 */
package app.aigc;

import org.json.JSONArray;


import kotlin.jvm.functions.Function0;

public final class EdgesLogMessage implements Function0 {
   public final int kind;
   public final String tag;
   public final Object payload;

   public EdgesLogMessage(String tag, Object payload, int kind) {
      this.kind = kind;
      this.tag = tag;
      this.payload = payload;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            String message = (String)this.payload;
            return "[" + this.tag + "] !!! " + message;
         default:
            // For tag "Feed" and a 3-element array, this returns "Feed,parseData():---edges:3".
            return this.tag + ",parseData():---edges:" + ((JSONArray)this.payload).length();
      }
   }
}
