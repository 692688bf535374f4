/*
 * Observes a lifecycle and forwards every event, together with its source, to the static
 * ComponentActivity.L. It also passes along the c0_2 value and the activity captured when the
 * observer was built.
 */
package app.activity;

import androidx.activity.ComponentActivity;

import app.activity.c0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleBridge implements LifecycleEventObserver {
   public final c0_2 owner;
   public final ComponentActivity activity;

   /**
    * The arguments arrive as activity and then owner, which is the reverse of the order passed to
    * ComponentActivity.L.
    */
   public LifecycleBridge(ComponentActivity activity, c0_2 owner) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ComponentActivity.L(this.owner, this.activity, source, event);
   }
}
