/*
 * Composable lambda for the activated web-pay screen. It collects the view model's webPayState,
 * reads the entitlement list from the shared MutableState, and renders a MembershipCard whose
 * callback opens the member centre. The navigator is remembered in the composition and rebuilt
 * only when the context or view model instance changes. When Compose allows skipping, no state is
 * read at all.
 */
package app.purchase.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;

import app.paywall.model.ShowWithEntitlement;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class EntitlementListContent implements Function2 {
    public final Context context;
    public final MutableState entitlementState;
    public final WebPayActivatedViewModel viewModel;

    public EntitlementListContent(WebPayActivatedViewModel webPayActivatedViewModel, Context context2, MutableState mutableState) {
        this.viewModel = webPayActivatedViewModel;
        this.context = context2;
        this.entitlementState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Content is emitted only when composer.shouldExecute accepts the low bit of changed and whether bits
        // 0–1 differ from 2. Otherwise composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            WebPayActivatedViewModel webPayActivatedViewModel = this.viewModel;
            // collectAsState subscribes to the flow and returns a State; reading getValue below
            // ties this scope's recomposition to new web-pay values.
            State webPayState = SnapshotStateKt.collectAsState(webPayActivatedViewModel.webPayState, null, composer, 0, 7);
            Context context2 = this.context;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The MutableState must hold a ShowWithEntitlement; a null list inside it becomes an
            // empty list, so MembershipCard never sees null here.
            List entitlements = ((ShowWithEntitlement) this.entitlementState.getValue()).entitlements;
            if (entitlements == null) {
                entitlements = EmptyList.INSTANCE;
            }
            // The non-short-circuit | runs both checks, so the composer records both inputs on
            // every pass.
            boolean inputsChanged = composer.changedInstance(context2) | composer.changedInstance(webPayActivatedViewModel);
            Object remembered = composer.rememberedValue();
            // A new navigator is built when either input changed or the slot still holds
            // Composer.Companion.a; otherwise the remembered instance is reused.
            if (inputsChanged || remembered == Composer.Companion.a) {
                remembered = new MemberCenterNavigator(context2, webPayActivatedViewModel);
                composer.updateRememberedValue(remembered);
            }
            // MembershipCard gets null for its color scheme and 6 as its change flags.
            MembershipCardKt.MembershipCard(modifier, entitlements, (Function0) remembered, (EntitlementsBean) webPayState.getValue(), null, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
