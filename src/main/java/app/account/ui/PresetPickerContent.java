package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function0;
import w40.Function2;

public final class PresetPickerContent implements Function2 {
	public final AccountInfo presetSupplier;
	public final Function0 content;
	public final int flags;

	public PresetPickerContent(AccountInfo accountInfo, Function0 function0, int i) {
		this.presetSupplier = accountInfo;
		this.content = function0;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// The stored flags get bit 0 set before t2_2.b, so stored flags of 4 are passed in as 5.
		int updatedFlags = t2_2.b(this.flags | 1);
		// Calls AccountProfile with the captured account info and content callback.
		AccountComposables.AccountProfile(this.presetSupplier, this.content, composer, updatedFlags);
		return Unit.a;
	}
}
