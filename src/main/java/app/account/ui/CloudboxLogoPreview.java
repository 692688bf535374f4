/*
 * Composable callback that draws the CloudBox logo by calling AccountComposablesKt.CloudBoxLogo
 * with the Composer it is given.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CloudboxLogoPreview implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The second argument is unboxed and then discarded, so it only has to be a Number; any
		// other type makes the cast throw.
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// This holds no state, and RecomposeScopeImplKt.updateChangedFlags always receives 1.
		AccountComposablesKt.CloudBoxLogo(composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
