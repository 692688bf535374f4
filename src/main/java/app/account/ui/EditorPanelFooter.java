package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.Unit;

import w40.Function0;
import w40.Function2;

/**
 * Calls AccountCard with the modifier, account info and both callbacks captured at construction.
 */
public final class EditorPanelFooter implements Function2 {
	public final Modifier modifier;
	public final AccountInfo presetSupplier;
	public final Function0 onSelect;
	public final Function0 onDismiss;


	public EditorPanelFooter(Modifier modifier2, AccountInfo accountInfo, Function0 function0, Function0 function02, int i) {
		this.modifier = modifier2;
		this.presetSupplier = accountInfo;
		this.onSelect = function0;
		this.onDismiss = function02;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// The flags are always t2_2.b(7), so the caller's int has no effect on what AccountCard
		// receives.
		int updatedFlags = t2_2.b(7);
		AccountComposables.AccountCard(this.modifier, this.presetSupplier, this.onSelect, this.onDismiss,
				composer, updatedFlags);
		return Unit.a;
	}
}
