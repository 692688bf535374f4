package app.purchase.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.o4_2;

import androidx.compose.runtime.w1_2;

import app.paywall.model.ShowWithEntitlement;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import state.FlagStateHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows the membership card with the web pay state and the current
 * entitlement list.
 */
public final class EntitlementListContent implements Function2 {
    public final Context context;
    public final w1_2 entitlementState;
    public final WebPayActivatedViewModel viewModel;

    public EntitlementListContent(WebPayActivatedViewModel webPayActivatedViewModel, Context context2, w1_2 mutableState) {
        this.viewModel = webPayActivatedViewModel;
        this.context = context2;
        this.entitlementState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Content is emitted only when composer.C accepts the low bit of changed and whether bits
        // 0–1 differ from 2. Otherwise composer.l() runs.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            WebPayActivatedViewModel webPayActivatedViewModel = this.viewModel;
            o4_2 webPayState = FlagStateHelper.collect(webPayActivatedViewModel.webPayState, null, composer, 0, 7);
            Context context2 = this.context;
            androidx.compose.ui.d_2 modifier = androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.d_2.a_2.b, 1.0F);
            List entitlements = ((ShowWithEntitlement) this.entitlementState.getValue()).entitlements;
            // Null entitlements become an empty list, so MembershipCard always receives a list.
            if (entitlements == null) {
                entitlements = EmptyList.INSTANCE;
            }
            // A new MemberCenterNavigator is created and stored only when the context or view
            // model changed, or no value is stored yet. Otherwise the stored instance is reused.
            boolean inputsChanged = composer.L(context2) | composer.L(webPayActivatedViewModel);
            Object remembered = composer.I();
            if (inputsChanged || remembered == Composer.Companion.a) {
                remembered = new MemberCenterNavigator(context2, webPayActivatedViewModel);
                composer.D(remembered);
            }
            MembershipCardKt.MembershipCard(modifier, entitlements, (Function0) remembered, (EntitlementsBean) webPayState.getValue(), null, composer, 6);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
