/*
 * Composable lambda that renders MembershipCard with the modifier, product list, buy callback,
 * entitlements and color scheme fixed at construction.
 */
package app.purchase.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.AppColorScheme;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Despite its name, this field holds the color scheme, which is passed as MembershipCard's fifth
 * argument.
 */
public final class EntitlementContent implements Function2 {
    public final AppColorScheme callback;
    public final EntitlementsBean entitlements;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onBuy;
    public final List products;

    public EntitlementContent(androidx.compose.ui.Modifier modifier, List list, Function0 function0, EntitlementsBean entitlementsBean, AppColorScheme appColorScheme, int i) {
        this.modifier = modifier;
        this.products = list;
        this.onBuy = function0;
        this.entitlements = entitlementsBean;
        this.callback = appColorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. MembershipCard gets RecomposeScopeImplKt.updateChangedFlags(7) instead of it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The values are read from fields on every invocation, so each recomposition reuses the
        // same captured arguments rather than anything passed to invoke.
        MembershipCardKt.MembershipCard(this.modifier, this.products, this.onBuy, this.entitlements, this.callback, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
