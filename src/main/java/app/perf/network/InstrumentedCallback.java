package app.perf.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import zalvozo.NetworkRequestMetric;

import transport.TransportManager;

/** Implementation of Callback to hold an inner callback. */
public final class InstrumentedCallback implements Callback {

  /* Inner callback that is instrumented. */
  public final Callback callback;

  // Timer which runs through the lifecycle of the network request.
  public final Timer timer;

  // Network Request Metric object to handle capturing network metrics.
  public final NetworkRequestMetric metric;

  // Time when the network request was initiated.
  public final long requestStartTimeMicros;

  /**
   * Each callback gets its own fresh metric. The start time comes from the caller and is not
   * measured here.
   */
  public InstrumentedCallback(final Callback callback, TransportManager transportManager, Timer timer,
      long requestStartTimeMicros){
    this.callback = callback;
    this.metric = new NetworkRequestMetric(transportManager);
    this.requestStartTimeMicros = requestStartTimeMicros;
    this.timer = timer;
  }

  /** {@inheritDoc} */
  @Override
  public final void onFailure(final Call call, final IOException e) {
    // The request, the URL and the method may each be missing. Any that are missing leave their
    // field unset.
    Request request = call.request();
    if (request != null) {
      HttpUrl url = request.url();
      if (url != null) {
        metric.setUrl(url.url().toString());
      }
      if (request.method() != null) {
        metric.setHttpMethod(request.method());
      }
    }
    // The duration is recorded before the inner callback is told of the failure.
    metric.setRequestStartTimeMicros(requestStartTimeMicros);
    AppVersionProvider.recordResponseCompleted(timer, metric, metric);
    callback.onFailure(call, e);
  }

  /** {@inheritDoc} */
  @Override
  public final void onResponse(final Call call, final Response response) throws IOException {
    // The end time is taken before the metric is sent and before the inner callback runs, so the
    // callback's work is not counted.
    long endTimeMicros = timer.c();
    FirebasePerfOkHttpClient.sendNetworkMetric(response, metric, requestStartTimeMicros, endTimeMicros);
    callback.onResponse(call, response);
  }
}
