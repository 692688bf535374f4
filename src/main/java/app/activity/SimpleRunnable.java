/*
 * Runs one of two actions chosen by kind. Kind 0 passes the target to m_2.a. Any other kind sets
 * the target, which must then be an AtomicBoolean, to true.
 */
package app.activity;

import app.activity.m_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SimpleRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SimpleRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void run() {
      switch (this.kind) {
         case 0:
            m_2.a((m_2)this.target);
            return;
         default:
            ((AtomicBoolean)this.target).set(true);
            return;
      }
   }
}
