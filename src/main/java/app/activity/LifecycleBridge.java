package app.activity;

import androidx.activity.ComponentActivity;

import app.activity.c0_2;

/**
 * Forwards each lifecycle event and its source to ComponentActivity.L, together with the owner and
 * activity captured here.
 */
public final class LifecycleBridge implements androidx.lifecycle.y_2 {
   public final c0_2 owner;
   public final ComponentActivity activity;

   public LifecycleBridge(ComponentActivity activity, c0_2 owner) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void e(androidx.lifecycle.a0_2 source, androidx.lifecycle.t_2.a_2 event) {
      ComponentActivity.L(this.owner, this.activity, source, event);
   }
}
