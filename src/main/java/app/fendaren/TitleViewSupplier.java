/*
 * For caseId 0, runs the captured Function0 and returns Unit. For any other id, returns the
 * tvBottomTitle TextView found in the captured FamilyCustom. A target of the wrong type throws
 * ClassCastException.
 */
package app.fendaren;

import android.widget.TextView;

import com.synerix.android.downloader.valbefen.custom.FamilyCustom;

import instagram.video.downloader.story.saver.ig.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitleViewSupplier implements Function0 {

    public final int caseId;
    public final Object target;

    public TitleViewSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                FamilyCustom custom = (FamilyCustom) target;
                return (TextView) custom.findViewById(R.id.tvBottomTitle);
        }
    }
}
