package aigc.create;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

/**
 * Zero-argument action: kind 0 forwards to a captured Function0, and every other kind finishes the
 * captured VipUpgradeActivity. Both return Unit.
 */
public final class FinishActivityAction implements Function0 {
    public final int kind;
    public final Object target;

    public FinishActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // The target is cast to VipUpgradeActivity, so another activity type throws
                // ClassCastException even though only finish is called.
                BaseCompatActivity baseCompatActivity = (VipUpgradeActivity) this.target;
                // VipUpgradeActivity.$stable is read and not used.
                int i = VipUpgradeActivity.$stable;
                baseCompatActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
