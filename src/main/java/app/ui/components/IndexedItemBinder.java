/*
 * Holds a LayoutModifier, one argument and flags from its constructor. On invoke it calls the
 * owner's bindSingle with the derived flags, the Composer and that argument.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexedItemBinder implements Function2 {
	public final LayoutModifier owner;
	public final Object arg1;
	public final int flags;

	public IndexedItemBinder(LayoutModifier layoutModifier, Object obj, int i) {
		this.owner = layoutModifier;
		this.arg1 = obj;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Bit 0 is ORed after RecomposeScopeImplKt.updateChangedFlags, so updatedFlags is always odd.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
		// bindSingle takes the flags first and the argument last. The other binders instead pass
		// the composer and flags at the end.
		this.owner.bindSingle(updatedFlags, composer, this.arg1);
		return Unit.INSTANCE;
	}
}
