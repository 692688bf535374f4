package app.dialog;

import app.account.ui.AccountAdapter;
import app.account.ui.PresetListContent;
import app.theme.AppTheme;

/**
 * Compose lambda with two modes fixed by the constructor that builds it. Kind 0 redraws a
 * SimpleComposeSheet's content with flags rebuilt from 1. Kind 1 renders an account adapter's
 * preset list inside the app theme, skipping the group when the composer allows it. Only the two
 * constructors set kind, so the switch only ever sees 0 or 1.
 */
public final class ContentSwitcher implements kotlin.jvm.functions.Function2 {
    /**
     * 0 for a SimpleComposeSheet target, 1 for an AccountAdapter target.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    SimpleComposeSheet simpleComposeSheet = (SimpleComposeSheet) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 1, not from the incoming changed value.
                    simpleComposeSheet.SheetContent(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    AccountAdapter accountAdapter = (AccountAdapter) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // compose only when the composer cannot skip this group
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The value built here from the view model's presets is handed, together
                        // with the adapter, to PresetListContent below.
                        androidx.compose.runtime.MutableState state = n6.b_2.c(accountAdapter.viewModel.presets, null, composer, 0, 7);
                        // The preset list is passed as the content of ProvideAppTheme, so it is
                        // drawn inside the app theme.
                        AppTheme.ProvideAppTheme(null, l1.g_2.c(1067836063, composer, new PresetListContent(accountAdapter, state)), composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the kind 1 mode, whose target is read back as an AccountAdapter.
     */
    public ContentSwitcher(AccountAdapter accountAdapter) {
        this.kind = 1;
        this.target = accountAdapter;
    }

    /**
     * Builds the kind 0 mode, whose target is read back as a SimpleComposeSheet.
     */
    public ContentSwitcher(SimpleComposeSheet simpleComposeSheet, int changed) {
        this.kind = 0;
        this.target = simpleComposeSheet;
    }
}
