package app.aigc;

import androidx.media3.common.y2_2;

import w40.Function0;

/**
 * Builds the request log line only when it is invoked.
 */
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
      // The pieces are passed in display order: the bracketed tag, the marker, then the method,
      // then the url.
      return y2_2.b("[", this.tag, "] >>> GET ", this.method, this.url);
   }
}
