/*
 * When its animator starts, fades the content layout's b view, and c when visible, from full
 * opacity to zero over the bar's b duration with no delay. When the animator ends, it calls the
 * bar's d().
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideAnimationListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar bar;

  public SnackbarHideAnimationListener(BaseTransientBottomBar bar, int variant) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // Fades the message out, and the action too when it is visible.
    SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
    long duration = bar.b;
    long delay = 0;
    TimeInterpolator interpolator = layout.d;
    // Alpha is reset to 1 first so the fade always starts from fully opaque, whatever the view's
    // current alpha.
    layout.b.setAlpha(1.0F);
    layout.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
    if (layout.c.getVisibility() == 0) {
      layout.c.setAlpha(1.0F);
      layout.c.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bar.d();
  }
}
