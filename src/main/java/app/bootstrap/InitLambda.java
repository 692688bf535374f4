/*
 * Kind 1 builds a four-entry map from fixed platform and origin strings, the country string held
 * in value, and the encrypted custom user id. Every other kind, 0 included, returns a log line
 * with the dialog's link info.
 */
package app.bootstrap;

import app.identity.UserIdKt;
import app.guide2.MultiOperationDialog;
import app.aigc2.AesHelper;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InitLambda implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final Object value;

  public InitLambda(Object obj, int i) {
    this.kind = i;
    this.value = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 1:
        String str = (String) this.value;
        // The custom user id is encrypted before it is sent as the Synerix-Id pair.
        String encrypt =
            AesHelper.INSTANCE.encrypt(UserIdKt.getCustomUserId());
        // Kotlin's mapOf keeps insertion order. The encryption runs again on each invoke rather
        // than once.
        return MapsKt.mapOf(new Pair[] {
              new Pair("app_platform", "Android"),
              new Pair("Synerix-Origin", "ins3"),
              new Pair("Origin-Info-Country", str),
              new Pair("Synerix-Id", encrypt)
            });
      default:
        return "init linkInfo: "
            + ((MultiOperationDialog) this.value).getLinkInfo()
            + " ";
    }
  }
}
