package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import zalvozo.NetworkRequestMetric;

/** Implementation of ResponseHandler to handle http request handler. 用于请求的ResponseHandler包装 */
public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {

  public final ResponseHandler<? extends T> handler;

  // Timer which runs through the lifecycle of the network request.
  public final Timer timer;

  // Network Request Metric object to preserve the network call information.
  public final NetworkRequestMetric metric;

  public InstrumentedResponseHandler(
      ResponseHandler<? extends T> responseHandler,
      Timer timer,
      NetworkRequestMetric metric) {
    this.handler = responseHandler;
    this.timer = timer;
    this.metric = metric;
  }

  /**
   * The completion time and the built metric are recorded before the wrapped handler runs. The
   * handler's own processing is therefore not timed, and an exception it throws does not change
   * what was recorded.
   */
  @Override
  public final T handleResponse(final HttpResponse response) throws IOException {
    metric.setTimeToResponseCompletedMicros(timer.c());
    metric.setHttpResponseCode(response.getStatusLine().getStatusCode());
    // Length and content type are set only when present. When either is missing, that field is
    // left unset.
    Long responsePayloadSize = HttpResponseUtil.getContentLength(response);
    if (responsePayloadSize != null) {
      metric.setResponsePayloadBytes(responsePayloadSize);
    }
    String responseContentType = HttpResponseUtil.getContentType(response);
    if (responseContentType != null) {
      metric.setResponseContentType(responseContentType);
    }
    metric.build();
    return handler.handleResponse(response);
  }
}
