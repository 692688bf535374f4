/*
 * Returns a fixed value chosen by kind: 0 gives DefaultValues.NONE, 1 gives a fixed string, and
 * any other kind gives a fixed log message.
 */
package app.network;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService;

public final class ConstantLambda implements kotlin.jvm.functions.Function0 {

  public final int kind;

  public ConstantLambda(int i) {
    this.kind = i;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return DefaultValues.NONE;
      case 1:
        App app = App.instance;
        return "ins3/3.23.0(30860)";
      default:
        return "Service openAppJump: main not exist... ";
    }
  }
}
