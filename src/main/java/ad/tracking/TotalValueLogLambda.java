/*
 * Builds a log message from the current ad value and the new running total; the text is only
 * formed when invoke runs, not at construction.
 */
package ad.tracking;

import ads.data.AdValueInfo;

public final class TotalValueLogLambda implements kotlin.jvm.functions.Function0 {

  public final AdValueInfo value;
  public final double totalValue;

  public TotalValueLogLambda(AdValueInfo adValueInfo, double d) {
    this.value = adValueInfo;
    this.totalValue = d;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return "logTotalValue001: current value = "
        + this.value.getValue()
        + ", new total value = "
        + this.totalValue;
  }
}
