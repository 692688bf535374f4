/*
 * A Condition whose isSatisfied returns true on every call.
 */
package app.network;

public final class AlwaysTrueCondition implements Condition {

  @Override
  public final boolean isSatisfied() {
    return true;
  }
}
