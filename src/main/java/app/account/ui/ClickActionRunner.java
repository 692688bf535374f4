/*
 * Adapts a stored Function0 so that invoking this object runs that action and returns
 * Unit.INSTANCE.
 */
package app.account.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickActionRunner implements Function0 {
	public final Function0 action;
	public final int kind;

	public ClickActionRunner(int i, Function0 function0) {
		this.kind = i;
		this.action = function0;
	}

	@Override
	public final Object invoke() {
		// Both branches run the action in the same way, so kind never changes the outcome.
		switch (this.kind) {
			case 0:
				this.action.invoke();
				return Unit.INSTANCE;
			default:
				this.action.invoke();
				return Unit.INSTANCE;
		}
	}
}
