/*
 * Captures a modifier, an entitlements bean, an enabled flag, a flags value and a resource id, and
 * draws EntitlementCard with them each time Compose invokes it with a composer. Unlike the lambdas
 * here that always pass 1, it keeps the constructor's mask and stores it as flags for the changed
 * value.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EntitlementLambda implements Function2 {
    public final Modifier modifier;
    public final EntitlementsBean entitlements;
    public final boolean enabled;
    public final int flags;
    public final int resId;

    /**
     * The fourth argument becomes flags and the fifth becomes resId. Swapping them at a call site
     * changes both what updateChangedFlags receives and the last argument of EntitlementCard.
     */
    public EntitlementLambda(Modifier modifier, EntitlementsBean entitlements, boolean enabled, int mask, int resId) {
        this.modifier = modifier;
        this.entitlements = entitlements;
        this.enabled = enabled;
        this.flags = mask;
        this.resId = resId;
    }

    /**
     * Flags get the lowest bit forced on, for example 2 gives 3. resId goes last, after the
     * composer and the RecomposeScopeImplKt.updateChangedFlags value.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = this.flags;
        int n2 = 1;
        MemberCenterComposeKt.EntitlementCard(this.modifier, this.entitlements, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(n | n2), this.resId);
        return Unit.INSTANCE;
    }
}
