package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function2;

public final class CloudboxLogoPreview implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// This holds no state, and t2_2.b always receives 1.
		AccountComposables.CloudboxLogo(composer, t2_2.b(1));
		return Unit.a;
	}
}
