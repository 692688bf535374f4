/*
 * Compose callback shared by two screens and selected by kind. Kind 0 draws the skin action button
 * on the theme preview page, and any other kind draws a plan card on the premium screen. The view
 * model and data object are stored under general types and cast only in the chosen branch, so the
 * constructor's arguments must fit that kind.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.purchase.screens.VipViewModel;
import app.paywall.model.SkuPackageBean;
import app.themes.skin.SkinUiState;

import kotlin.Unit;

import app.purchase.ui.PremiumScreenKt2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModel;

public final class SectionComposable implements Function2 {
    public final Function0 content;
    public final Object data;
    public final ViewModel viewModel;
    public final int index;
    /**
     * Any value other than 0 falls to the plan card branch, and nothing checks that the stored
     * objects fit it.
     */
    public final int kind;

    public SectionComposable(ViewModel viewModel, Object data, Function0 content, int index, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.data = data;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ThemePreviewViewModel pageWrapper = (ThemePreviewViewModel) this.viewModel;
                SkinUiState skinUiState = (SkinUiState) this.data;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches use the stored index as the base mask with bit 0 set, so an index
                // of 4 gives 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ThemePreviewPage.SkinActionButton(pageWrapper, skinUiState, this.content, composer, changedFlags);

                return Unit.INSTANCE;
            }
            default: {
                VipViewModel vipViewModel = (VipViewModel) this.viewModel;
                SkuPackageBean skuPackageBean = (SkuPackageBean) this.data;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                PremiumScreenKt2.PlanCard(vipViewModel, skuPackageBean, this.content, composer, changedFlags);

                return Unit.INSTANCE;
            }
        }
    }
}
