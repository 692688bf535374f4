package app.network;

import androidx.media3.transformer.c0_2;

import app.cache2.Cache;
import app.home2.HomeFragment;
import app.imageloader.ImageLoaderHolder;

import h40.d0_2;

import java.util.ArrayList;

public final class FlowLambda implements w40.a_2 {

  public final int kind;
  public final Object value;

  public FlowLambda(Object obj, int i) {
    this.kind = i;
    this.value = obj;
  }

  @Override // w40.a_2
  public final Object invoke() {
    // kind selects the case, and value must have the type that case casts it to.
    switch (this.kind) {
      case 0:
        return (Cache)
            ((ImageLoaderHolder) this.value)
                .component.cacheLazy.getValue();
      case 1:
        return c0_2.a(
            "[Enhance] result file unavailable for taskId=", (String) this.value);
      // Runs the wrapped callback, discards its result and returns d0_2.a.
      case 2:
        ((w40.a_2) this.value).invoke();
        return d0_2.a;
      case 3:
        return new HomeFragment.StorageChooseListener(
            (HomeFragment) this.value);
      case 4:
        return android.support.v4.media.session.c_2.c("saveSkinList:", (ArrayList) this.value);
      default:
        // ":memory:" is the SQLite name for an in-memory database, so nothing is kept in a file.
        return ((androidx.room.a_2.a_3) this.value).open(":memory:");
    }
  }
}
