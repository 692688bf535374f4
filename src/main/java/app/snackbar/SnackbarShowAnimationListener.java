/*
 * When its animator starts, fades the content layout's b view, and c when visible, in from zero
 * opacity. When the animator ends, it calls the bar's e().
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowAnimationListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar bar;

  public SnackbarShowAnimationListener(BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // Fades the message in, and the action too when it is visible.
    SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
    long duration = bar.a;
    // The fade lasts a and starts after c minus a, so it ends c after the start; with c at 250 and
    // a at 180, it runs from 70 to 250.
    long delay = bar.c - bar.a;
    TimeInterpolator interpolator = layout.d;
    layout.b.setAlpha(0.0F);
    layout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
    if (layout.c.getVisibility() == 0) {
      layout.c.setAlpha(0.0F);
      layout.c.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bar.e();
  }
}
