/*
 * Animator listener that calls e() on the BaseTransientBottomBar given at construction once the
 * animation it is attached to ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationEndListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar bar;

  public SnackbarAnimationEndListener(BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bar.e();
  }
}
