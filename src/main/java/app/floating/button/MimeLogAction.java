/*
 * Deferred action with two modes. Type 0 calls a stored Function1 with the tag and returns Unit;
 * type 1 returns a log line built from the tag and a MIME type string.
 */
package app.floating.button;

import app.hashing.Joiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MimeLogAction implements Function0 {

   /**
    * Holds a Function1 for type 0 and a String for type 1. invoke casts it by type, so a mismatch
    * fails at call time.
    */
   public final Object payload;
   public final int type;

   // 日志
   public final  String tag;

   public MimeLogAction(String tag, Function1 function1) {

      this.type = 0;
      this.payload = function1;
      this.tag = tag;
   }

   public MimeLogAction(String tag, String mimeType) {

      this.type = 1;
      this.tag = tag;
      this.payload = mimeType;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            ((Function1) this.payload).invoke(this.tag);
            return Unit.INSTANCE;
         default:
             // 返回 字符串
             String join = Joiner.join(this.tag, ",parseDashInfo() :mimeType: ", (String) this.payload);

            return join;
      }
   }
}
