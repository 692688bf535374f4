package analytics.realtime;

import androidx.media3.transformer.c0_2;

import app.billing.query.ProductMgr;

import app.billing.query.ProductsRepository;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientTask implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public HttpClientTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // w40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventUploader eventUploader = (EventUploader) this.arg;
                // newBuilder keeps the base client's settings and adds BODY logging, which prints
                // full request and response bodies to the forwarder.
                return eventUploader.httpClient.newBuilder().addInterceptor(new HttpLoggingInterceptor((HttpLogForwarder) eventUploader.lazyHelper.getValue()).setLevel(HttpLoggingInterceptor.Level.BODY)).build();
            case 1:
                return new ProductsRepository(((ProductMgr) this.arg).gson);
            default:
                // getMessage may be null, in which case the error text carries no detail.
                return c0_2.a("execute http request error: ", ((Throwable) this.arg).getMessage());
        }
    }
}
