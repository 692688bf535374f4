/*
 * Composable body that renders one of three screens by mode. Mode 0 draws the login banner from
 * its text target, mode 1 draws the settings content from the activity's state, and other modes
 * draw the premium header with the action target. Only mode 1 consults the caller's change flags
 * and can skip; the other two always draw with updateChangedFlags(1).
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.SettingsScreenKt;
import app.purchase.ui.PurchaseRetainComposables;
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity;

public final class SwitchableComposeLambdaB implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;

    /**
     * The first int is ignored. Mode 0 needs a String target, mode 1 a SettingActivity, and any
     * other value a kotlin.jvm.functions.Function0.
     */
    public SwitchableComposeLambdaB(int i, int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LoginScreensKt.LoginBanner((String) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                SettingActivity activity = (SettingActivity) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                int stability = SettingActivity.STABILITY;
                // The settings content is built only when this check passes; otherwise
                // composer.skipToGroupEnd() runs instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // getSettingsState is called on every executed pass, so the content gets the
                    // activity's state at that composition, passed with flags 0.
                    SettingsScreenKt.SettingsContent(activity.getSettingsState(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PurchaseRetainComposables.premiumHeader((kotlin.jvm.functions.Function0) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor fixes mode 1, the settings branch, so a SettingActivity can be stored
     * without giving a mode.
     */
    public SwitchableComposeLambdaB(SettingActivity target) {
        this.mode = 1;
        this.target = target;
    }
}
