/*
 * Wraps an HttpURLConnection so that calls going through it also fill one NetworkRequestMetric,
 * using one shared Timer. Whichever runs first of connect or a response-side call starts the timer
 * and stamps the request start. The first getResponseCode or getResponseMessage stamps when the
 * response began. Streams handed back are wrapped so that later reads and writes keep feeding the
 * same metric and timer. When a wrapped call throws IOException, the timer and metric go to
 * AppVersionProvider.recordResponseCompleted before the exception is rethrown. Content that is not
 * a stream completes the metric here by building it directly.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import firebase.perf.PerfConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import zalvozo.NetworkRequestMetric;

/**
 * {@link HttpURLConnection} delegate which instruments the connection.
 * 用于请求的HttpConnection包装
 */
public final class InstrumentedHttpConnection {
  /**
   * Shared logger, used where an IOException is logged instead of rethrown.
   */
  public static final PerfConfig LOGGER = PerfConfig.getInstance();
  public final HttpURLConnection connection;

  // Network Request Metric object used to capture the network request details.
  public final NetworkRequestMetric metric;
  // Timer which runs through the lifecycle of the network request.
  public final Timer timer;

  /**
   * A value of -1 means the time is not recorded yet. Each time is set once, so the first call
   * that reaches it wins, and later calls keep the earlier value.
   */
  public long requestStartTimeUs = -1;
  public long responseEndTimeUs = -1;

  public InstrumentedHttpConnection(
      final HttpURLConnection connection, Timer timer, final NetworkRequestMetric metric) {
    this.connection = connection;
    this.metric = metric;
    this.timer = timer;

    // The URL is recorded at construction, so the metric has it even if no other wrapped call is
    // ever made.
    metric.setUrl(connection.getURL().toString());
  }

  /* Wrapper implementations of HttpURLConnection. */
  public final void connect() throws IOException {
    // The timer is started only on the first call. A repeated connect, or a connect after a
    // response-side call, keeps the original start.
    if (requestStartTimeUs == -1) {
      timer.e();
      long startTimeUs = timer.b;
      requestStartTimeUs = startTimeUs;
      metric.setRequestStartTimeMicros(startTimeUs);
    }
    try {
      connection.connect();
    } catch (final IOException e) {
      // On failure, whatever was gathered so far is reported, and the original exception
      // propagates unchanged.
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  public final Object getContent() throws IOException {
    // HttpURLConnection.getResponseCode can perform the request itself, so the method and start
    // time are recorded before it runs.
    recordRequestMethod();
    metric.setHttpResponseCode(connection.getResponseCode());
    try {
      final Object content = connection.getContent();
      // An InputStream is wrapped so that completion is measured as the caller reads it. Other
      // content is already fully available, so the content length (-1 when unknown), the
      // completion time and the build happen right away.
      if (content instanceof InputStream) {
        metric.setResponseContentType(connection.getContentType());
        return new InstrumentedInputStream((InputStream) content, metric, timer);
      } else {
        metric.setResponseContentType(connection.getContentType());
        metric.setResponsePayloadBytes(connection.getContentLength());
        metric.setTimeToResponseCompletedMicros(timer.c());
        metric.build();
        return content;
      }
    } catch (final IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  /**
   * Same flow as getContent(), with the requested types passed on to the connection.
   */
  public final Object getContent(final Class[] types) throws IOException {
    recordRequestMethod();
    metric.setHttpResponseCode(connection.getResponseCode());
    try {
      final Object content = connection.getContent(types);
      if (content instanceof InputStream) {
        metric.setResponseContentType(connection.getContentType());
        return new InstrumentedInputStream((InputStream) content, metric, timer);
      } else {
        metric.setResponseContentType(connection.getContentType());
        metric.setResponsePayloadBytes(connection.getContentLength());
        metric.setTimeToResponseCompletedMicros(timer.c());
        metric.build();
        return content;
      }
    } catch (final IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  public final InputStream getErrorStream() {
    recordRequestMethod();
    try {
      metric.setHttpResponseCode(connection.getResponseCode());
    } catch (final IOException e) {
      // A failed read of the response code is only logged. This method declares no IOException,
      // and the error stream can still be returned.
      LOGGER.error("IOException thrown trying to obtain the response code");
    }
    final InputStream errorStream = connection.getErrorStream();
    // Null means the connection has no error body to give; it is returned as null without
    // wrapping.
    if (errorStream != null) {
      return new InstrumentedInputStream(errorStream, metric, timer);
    }
    return errorStream;
  }

  public final InputStream getInputStream() throws IOException {
    recordRequestMethod();
    // The code and content type are read before the stream is opened.
    metric.setHttpResponseCode(connection.getResponseCode());
    metric.setResponseContentType(connection.getContentType());
    try {
      final InputStream stream = connection.getInputStream();
      if (stream != null) {
        return new InstrumentedInputStream(stream, metric, timer);
      }
      return stream;
    } catch (final IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  /**
   * No method or start time is recorded here. The wrapper gives the upload body the same metric
   * and timer.
   */
  public final OutputStream getOutputStream() throws IOException {
    try {
      final OutputStream stream = connection.getOutputStream();
      if (stream != null) {
        return new InstrumentedOutputStream(stream, metric, timer);
      }
      return stream;
    } catch (final IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  public final int getResponseCode() throws IOException {
    recordRequestMethod();
    // Only the first getResponseCode or getResponseMessage call stamps the
    // time-to-response-initiated value, read from timer.c() on the shared timer.
    if (responseEndTimeUs == -1) {
      long endTimeUs = timer.c();
      responseEndTimeUs = endTimeUs;
      metric.builder.setTimeToResponseInitiatedMicros(endTimeUs);
    }
    try {
      final int responseCode = connection.getResponseCode();
      metric.setHttpResponseCode(responseCode);
      return responseCode;
    } catch (final IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  public final String getResponseMessage() throws IOException {
    recordRequestMethod();
    if (responseEndTimeUs == -1) {
      long endTimeUs = timer.c();
      responseEndTimeUs = endTimeUs;
      metric.builder.setTimeToResponseInitiatedMicros(endTimeUs);
    }
    try {
      final String message = connection.getResponseMessage();
      // The code is read after the message, once the response has been fetched.
      metric.setHttpResponseCode(connection.getResponseCode());
      return message;
    } catch (IOException e) {
      AppVersionProvider.recordResponseCompleted(timer, metric, metric);
      throw e;
    }
  }

  /**
   * equals, hashCode and toString all answer for the wrapped connection, not for the wrapper.
   */
  @Override
  public final boolean equals(final Object other) {
    return connection.equals(other);
  }

  @Override
  public final int hashCode() {
    return connection.hashCode();
  }

  @Override
  public final String toString() {
    return connection.toString();
  }

  /**
   * Called at the start of each response-side method, so the start time can be stamped here and
   * not only by connect.
   */
  public final void recordRequestMethod() {
    if (requestStartTimeUs == -1) {
      timer.e();
      long startTimeUs = timer.b;
      requestStartTimeUs = startTimeUs;
      metric.setRequestStartTimeMicros(startTimeUs);
    }
    String method = connection.getRequestMethod();
    if (method != null) {
      metric.setHttpMethod(method);
    } else if (connection.getDoOutput()) {
      metric.setHttpMethod("POST");
    } else {
      metric.setHttpMethod("GET");
    }
  }
}
