package app.storage;

/**
 * Supplies a fixed log message; invoke always returns the same string.
 */
public final class StartPutFileLog implements w40.a_2 {

  @Override // w40.a_2
  public final Object invoke() {
    return "Start putFile...";
  }
}
