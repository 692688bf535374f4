/*
 * Stores a LayoutModifier, three arguments and flags at construction. When invoked with a
 * Composer, it calls the owner's bindTriple with the three arguments, the Composer and flags
 * derived from the stored value.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TripleItemBinder implements Function2 {
	public final LayoutModifier owner;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final int flags;

	public TripleItemBinder(LayoutModifier layoutModifier, Object obj, Object obj2, Object obj3, int i) {
		this.owner = layoutModifier;
		this.arg1 = obj;
		this.arg2 = obj2;
		this.arg3 = obj3;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Invoke expects a Composer first and a Number second; either cast throws
		// ClassCastException on other types, even though the number's value is unused.
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Bit 0 is set on the result of RecomposeScopeImplKt.updateChangedFlags, not its input, so updatedFlags is always odd.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
		this.owner.bindTriple(this.arg1, this.arg2, this.arg3, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
