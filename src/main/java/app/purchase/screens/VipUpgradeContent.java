package app.purchase.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;

import kotlin.jvm.functions.Function2;

/**
 * Composable body that draws the activity's content with flags 6. When composer.shouldExecute rejects the
 * change flags, composer.skipToGroupEnd() runs instead.
 */
public final class VipUpgradeContent implements Function2 {
    public final VipUpgradeActivity activity;

    public VipUpgradeContent(VipUpgradeActivity vipUpgradeActivity) {
        this.activity = vipUpgradeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.activity.showContent(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
