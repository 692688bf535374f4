/*
 * Zero-argument action that, by kind, does one of three things: forwards to a captured Function0,
 * formats a permission-callback log line from a Map, or formats a one-line summary of a captured
 * WebView exchange.
 */
package aigc.create;

import java.util.Map;

import kotlin.Unit;

import app.download.AppUtil;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

import app.webview.CapturedExchange;

import app.webview.WebViewApiEvent;
import com.blankj.utilcode.util.GsonUtils;

public final class CreateLogAction implements Function0 {
    public final int kind;
    public final Object target;

    public CreateLogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                // The map is serialized to JSON with GsonUtils and the current thread name is
                // appended, giving "request permission callback: map={...} , thread=<name>".
                return StringFormatter.concat("request permission callback: map=", GsonUtils.toJson((Map) this.target), " , thread=", AppUtil.getCurrentThreadName());
            default:
                CapturedExchange capturedExchange = (CapturedExchange) this.target;
                String tag = capturedExchange.tag;
                String method = capturedExchange.method;
                // A null method becomes an empty string so the line does not show "null". Url and
                // status are appended as they are and print "null" when absent.
                String methodText = method == null ? "" : method;
                String url = capturedExchange.url;
                Integer status = capturedExchange.status;
                String requestBody = capturedExchange.requestBody;
                // A null body counts as length 0, so a missing body and an empty one log the same
                // length.
                int requestLength = requestBody != null ? requestBody.length() : 0;
                String responseBody = capturedExchange.responseBody;
                int responseLength = responseBody != null ? responseBody.length() : 0;
                WebViewApiEvent.Source source = capturedExchange.source;
                // Example: tag "api", method "GET", url "u" and status 200 give "[api] GET u
                // status=200 reqLen=" before the lengths are added.
                StringBuilder builder = new StringBuilder().append("[").append(tag).append("] ").append(methodText).append(" ");
                builder.append(url);
                builder.append(" status=");
                builder.append(status);
                builder.append(" reqLen=");
                androidx.media3.common.util.k_2.a(requestLength, responseLength, " respLen=", " source=", builder);
                return builder.append(source).toString();
        }
    }
}
