/*
 * Calls d() on the stored BaseTransientBottomBar when the animator it listens to ends, doing
 * nothing at animation start.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar bar;

  public SnackbarHideListener(BaseTransientBottomBar bar, int variant) {
    this.bar = bar;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bar.d();
  }
}
