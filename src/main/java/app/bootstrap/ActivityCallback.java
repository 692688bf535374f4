/*
 * Runs one of four deferred actions chosen by kind, casting value to the type that branch expects,
 * so a mismatched value throws ClassCastException. Kind 0 returns the Context cache directory.
 * Kind 1 formats a failure log text from a video task's status and reason. Kind 2 asks the
 * activity to create its theme provider. Any other kind finishes the dialog's activity.
 */
package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.now.uicomponent.base.ThemeScaffoldActivity;

import logformat.HttpLogFormat;
import kotlin.Unit;

import app.aigc.task.AigcVideoTaskRecord;
import app.guide2.MultiOperationDialog;

import java.io.File;

import imaging.ViewUtils;

public final class ActivityCallback implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final Object value;

  public ActivityCallback(Object obj, int i) {
    this.kind = i;
    this.value = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Context context = (Context) this.value;
        Bitmap.Config[] configArr = ViewUtils.configs;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
          // The directory is returned whether or not mkdirs created anything, since it may already
          // exist.
          cacheDir.mkdirs();
          return cacheDir;
        }
        // A null cache directory is reported by throwing instead of by returning null.
        throw new IllegalStateException("cacheDir == null");
      case 1:
        AigcVideoTaskRecord aigcVideoTaskRecord =
            (AigcVideoTaskRecord) this.value;
        return HttpLogFormat.format(aigcVideoTaskRecord.status, "[Enhance] task failed: status=", " reason=", aigcVideoTaskRecord.failReason);
      case 2:
        int i = ThemeScaffoldActivity.defaultIndex;
        return ((ThemeScaffoldActivity) this.value).createThemeProvider();
      default:
        Activity activity = ((MultiOperationDialog) this.value).getActivity();
        // getActivity can return null; finishing is then skipped, and Unit.INSTANCE is returned either
        // way.
        if (activity != null) {
          activity.finish();
        }
        return Unit.INSTANCE;
    }
  }
}
