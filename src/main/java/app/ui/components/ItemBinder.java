/*
 * Defers a call to the owner's bind with two stored arguments. Invoke supplies the Composer,
 * ignores its own int, and passes flags derived from the value stored at construction.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ItemBinder implements Function2 {
	public final LayoutModifier owner;
	public final Object arg1;
	public final Object arg2;
	/**
	 * Raw flags given to the constructor; invoke runs them through updateChangedFlags before use.
	 */
	public final int flags;

	public ItemBinder(LayoutModifier layoutModifier, Object obj, Object obj2, int i) {
		this.owner = layoutModifier;
		this.arg1 = obj;
		this.arg2 = obj2;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Here 1 is ORed after RecomposeScopeImplKt.updateChangedFlags, so bit 0 of the result is always set whatever the stored
		// flags.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
		this.owner.bind(this.arg1, this.arg2, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
