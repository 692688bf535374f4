/*
 * Runs the wrapped action once and returns Unit; every kind value takes the same path, so kind has
 * no effect on the result.
 */
package app.guide;

public final class RunThenUnit implements kotlin.jvm.functions.Function0 {

	public final kotlin.jvm.functions.Function0 action;

	public final int kind;

	public RunThenUnit(int i, kotlin.jvm.functions.Function0 function0) {
		this.kind = i;
		this.action = function0;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				this.action.invoke();
				break;
			case 1:
				this.action.invoke();
				break;
			default:
				this.action.invoke();
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
