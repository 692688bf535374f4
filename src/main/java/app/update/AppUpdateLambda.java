package app.update;

import com.android.now.appcontext.AppContextHolder;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.parser.validate.Logger;

import h40.d0_2;

public final class AppUpdateLambda implements w40.a_2 {

  public final int kind;

  public AppUpdateLambda(int i) {
    this.kind = i;
  }

  @Override // w40.a_2
  public final Object invoke() {
    switch (this.kind) {
      case 0:
          // Built from the application context held by AppContextHolder, not from an activity.
          return AppUpdateManagerFactory.create(
                  AppContextHolder.Companion.getAppContext());
      case 1:
        return d0_2.a;
      case 2:
        return "BrowserTT:: toDownload: not canAccessExternalMediaStore ";
      default:
          // The thread name shows which thread started the connection.
          return Logger.format("startConnection...(Thread:", Thread.currentThread().getName(), ")");
    }
  }
}
