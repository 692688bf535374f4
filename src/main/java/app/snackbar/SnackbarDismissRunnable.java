/*
 * Runnable that calls d() on its stored BaseTransientBottomBar each time it is run.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {

  public final BaseTransientBottomBar bar;

  public SnackbarDismissRunnable(BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void run() {
    bar.d();
  }
}
