/*
 * Supplies the fixed text "PerfMonitor is not enabled" each time it is invoked.
 */
package app.perf;

import kotlin.jvm.functions.Function0;

public final class PerfMonitorDisabledMessage implements Function0 {
	@Override
	public final Object invoke() {
		return "PerfMonitor is not enabled";
	}
}
