/*
 * Chooses by kind: 0 creates a Play Core app update manager for the application context, 1 returns
 * Unit.INSTANCE, 2 returns a fixed log message, and any other kind returns a message naming the
 * thread that calls invoke.
 */
package app.update;

import com.android.now.appcontext.AppContextHolder;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;


import kotlin.Unit;

public final class AppUpdateLambda implements kotlin.jvm.functions.Function0 {

  public final int kind;

  public AppUpdateLambda(int i) {
    this.kind = i;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
          return AppUpdateManagerFactory.create(
                  AppContextHolder.Companion.getAppContext());
      case 1:
        return Unit.INSTANCE;
      case 2:
        return "BrowserTT:: toDownload: not canAccessExternalMediaStore ";
      default:
          return "startConnection...(Thread:" + Thread.currentThread().getName() + ")";
    }
  }
}
