/*
 * Returns a value taken from the captured target, chosen by caseId. It gives the current value of
 * a LottieAnimationState, the result of the static Ce.c applied to a Ce, or the ivBottomIcon
 * ImageView inside a FamilyCustomView. For any other id it calls the handler with
 * ShareTarget.WHATSAPP and returns Unit.
 */
package app.fendaren;

import android.widget.ImageView;

import com.airbnb.lottie.compose.LottieAnimationState;

import com.inmobi.media.Ce;

import app.ads.family.FamilyCustomView;

import instagram.video.downloader.story.saver.ig.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.share.ShareTarget;

/**
 * The target type must match caseId: 0 LottieAnimationState, 1 Ce, 2 FamilyCustomView, and any
 * other id a Function1 handler.
 */
public final class TargetActionSupplier implements Function0 {

    public final int caseId;
    public final Object target;

    public TargetActionSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                LottieAnimationState state = (LottieAnimationState) this.target;
                // The animation value is read as a Number and returned boxed as a Float.
                return ((Number) state.getValue()).floatValue();
            case 1:
                Ce ce = (Ce) this.target;
                return Ce.c(ce);
            case 2:
                FamilyCustomView view = (FamilyCustomView) this.target;
                // findViewById returns null when the view has no child with this id, and the cast
                // passes that null through.
                return (ImageView) view.findViewById(R.id.ivBottomIcon);
            default:
                Function1 handler = (Function1) this.target;
                handler.invoke(ShareTarget.WHATSAPP);
                return Unit.INSTANCE;
        }
    }
}
