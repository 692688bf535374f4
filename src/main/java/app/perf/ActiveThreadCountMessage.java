/*
 * Only when invoked, builds a message by passing the stored active thread count and the
 * "activeThreadCount: " label to EnumFormatter.format.
 */
package app.perf;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class ActiveThreadCountMessage implements Function0 {
	public final int activeThreadCount;

	public ActiveThreadCountMessage(int i) {
		this.activeThreadCount = i;
	}

	@Override
	public final Object invoke() {
		return EnumFormatter.format(this.activeThreadCount, "activeThreadCount: ");
	}
}
