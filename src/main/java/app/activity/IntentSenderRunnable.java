/*
 * When run, reports a failed IntentSender launch. It builds an Intent with the
 * INTENT_SENDER_REQUEST action, puts the SendIntentException in it as an extra, and passes the
 * request code, 0 and that Intent to launcher.a.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$g;

public final class IntentSenderRunnable implements Runnable {
   public final ComponentActivity$g launcher;
   public final int requestCode;
   /**
    * The exception is an Exception and so Serializable, which lets putExtra store it in the
    * Intent.
    */
   public final IntentSender.SendIntentException exception;

   public IntentSenderRunnable(ComponentActivity$g launcher, int requestCode, IntentSender.SendIntentException exception) {
      this.launcher = launcher;
      this.requestCode = requestCode;
      this.exception = exception;
   }

   public void run() {
      Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.exception);
      this.launcher.a(this.requestCode, 0, intent);
   }
}
