/*
 * Kind 0 derives a logging HTTP client from the uploader's client; any other kind formats a
 * Throwable's message.
 */
package analytics.realtime;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public HttpClientTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventUploader eventUploader = (EventUploader) this.arg;
                // newBuilder keeps the original client's settings and connection pool and adds an
                // interceptor that logs full request and response bodies through the uploader's
                // HttpLogForwarder.
                return eventUploader.httpClient.newBuilder().addInterceptor(new HttpLoggingInterceptor((HttpLogForwarder) eventUploader.lazyHelper.getValue()).setLevel(HttpLoggingInterceptor.Level.BODY)).build();
            default:
                return "execute http request error: " + ((Throwable) this.arg).getMessage();
        }
    }
}
