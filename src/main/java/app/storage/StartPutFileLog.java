/*
 * Returns the same fixed log message each time it is invoked.
 */
package app.storage;

public final class StartPutFileLog implements kotlin.jvm.functions.Function0 {

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "Start putFile...";
  }
}
