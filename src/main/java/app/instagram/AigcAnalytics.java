package app.instagram;

import java.util.concurrent.CancellationException;

import coroutines.ExceptionFactory;

public final class AigcAnalytics {
   // Cancels the channel, reusing the cause when it is already a cancellation.
   public static final void cancelWithFailure(ChannelHandle channel, Throwable cause) {
      CancellationException cancellation;
      // A null cause fails instanceof, so it is wrapped like any other failure.
      if (cause instanceof CancellationException) {
         cancellation = (CancellationException) cause;
      } else {
         cancellation = null;
      }
      // The channel always receives a CancellationException; other causes are passed into a new
      // one.
      channel.cancel(cancellation == null ? ExceptionFactory.create("Channel was consumed, consumer had failed", cause) : cancellation);
   }
}
