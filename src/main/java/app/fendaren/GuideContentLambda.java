/*
 * Composable content lambda for two owners, chosen by the constructor that ran. The
 * AdDialogFragment constructor sets caseId 0, and the GuideActivity constructor sets caseId 1.
 * target is stored as Object and cast back in invoke. Case 0 honours the caller's changed bits and
 * may skip its group, while case 1 always composes GuideActivity.ScreenContent.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.guide.GuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuideContentLambda implements Function2 {

    public final int caseId;
    public final Object target;

    public GuideContentLambda(AdDialogFragment target) {
        this.caseId = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                AdDialogFragment dialog = (AdDialogFragment) target;
                Composer composer0 = (Composer) object0;
                int i = (Integer) object1;
                // The low two bits of the changed int decide the skip. A value of 2 calls
                // shouldExecute(false, 0), which lets the composer skip the group. A value of 3
                // calls shouldExecute(true, 1).
                boolean changed = composer0.shouldExecute((i & 3) != 2, i & 1);
                if (changed) {
                    // DialogContent always receives 0 as its changed value, not the caller's bits.
                    dialog.DialogContent(composer0, 0);
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                GuideActivity guideActivity = (GuideActivity) target;
                Composer composer1 = (Composer) object0;
                // The changed argument is ignored here; RecomposeScopeImplKt.updateChangedFlags(1) is always passed.
                guideActivity.ScreenContent(composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The flags argument is not stored.
     */
    public GuideContentLambda(GuideActivity target, int flags) {
        this.caseId = 1;
        this.target = target;
    }
}
