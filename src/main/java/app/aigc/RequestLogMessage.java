/*
 * Formats a request log line lazily. The method and url are joined with no separator, so tag
 * "Net", method "/v1" and url "?a=1" give "[Net] >>> GET /v1?a=1".
 */
package app.aigc;


import kotlin.jvm.functions.Function0;

public final class RequestLogMessage implements Function0 {
   public final String tag;
   public final String method;
   public final String url;

   public RequestLogMessage(String tag, String method, String url) {
      this.tag = tag;
      this.method = method;
      this.url = url;
   }

   public Object invoke() {
      return "[" + this.tag + "] >>> GET " + this.method + this.url;
   }
}
