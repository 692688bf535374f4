package app.storage;

import androidx.compose.runtime.MutableState;

import com.google.firebase.storage.g_2;
import com.google.firebase.storage.h_2;
import com.google.firebase.storage.y_2;

import kotlin.Unit;

import aigc.result.ReportReason;

import analytics.event.EventBuilder;

import util.BuilderHelper;

public final class StorageLambda implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final Comparable first;
  public final Object second;

  public StorageLambda(Comparable comparable, Object obj, int i) {
    this.kind = i;
    this.first = comparable;
    this.second = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // kind 0 needs first to be an h_2 and second a y_2.b_2. Any other kind needs a ReportReason
    // and a MutableState.
    switch (this.kind) {
      case 0:
        h_2 reference = (h_2) this.first;
        y_2.b_2 snapshot = (y_2.b_2) this.second;
        String path = reference.b.getPath();
        long totalByteCount = snapshot.this$0.m;
        // Metadata may be null, and the content encoding is then logged as null.
        g_2 metadata = snapshot.b;
        return BuilderHelper.concat(
            EventBuilder.build(
                totalByteCount,
                "putFile success, path=",
                path,
                ", totalByteCount: "),
            ", contentEncoding: ",
            metadata != null ? metadata.d.b : null);
      default:
        // Passes the reason to setValue on second and returns Unit.INSTANCE.
        ReportReason reason = (ReportReason) this.first;
        ((MutableState) this.second).setValue(reason);
        return Unit.INSTANCE;
    }
  }
}
