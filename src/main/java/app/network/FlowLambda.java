/*
 * Performs one of six deferred actions chosen by kind, casting value to the type each branch
 * needs. The actions are: fetch the Cache from the image loader component's cacheLazy, build one
 * of two log texts, run a wrapped callback, create a StorageChooseListener for a HomeFragment, or
 * call open with ":memory:".
 */
package app.network;


import app.cache2.Cache;
import app.home2.HomeFragment;
import app.imageloader.ImageLoaderHolder;

import kotlin.Unit;

import java.util.ArrayList;

public final class FlowLambda implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final Object value;

  public FlowLambda(Object obj, int i) {
    this.kind = i;
    this.value = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return (Cache)
            ((ImageLoaderHolder) this.value)
                .component.cacheLazy.getValue();
      case 1:
        // A null taskId is appended as the text null.
        return "[Enhance] result file unavailable for taskId=" + (String) this.value;
      // Runs the wrapped callback, discards its result and returns Unit.INSTANCE.
      case 2:
        ((kotlin.jvm.functions.Function0) this.value).invoke();
        return Unit.INSTANCE;
      case 3:
        return new HomeFragment.StorageChooseListener(
            (HomeFragment) this.value);
      case 4:
        return "saveSkinList:" + (ArrayList) this.value;
      default:
        return ((androidx.room.a_2.a_3) this.value).open(":memory:");
    }
  }
}
