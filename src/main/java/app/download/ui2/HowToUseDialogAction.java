/*
 * Zero-argument action that calls AppLauncher.openInstagramFrom with the guide category of the
 * entry at the stored index, tagged as HOW_TO_USE_DIALOG, and then reports false to onShowChange.
 */
package app.download.ui2;

import android.content.Context;

import app.core.AppLauncher;
import app.guide.GuideCategory;
import app.guide.GuideData;
import app.events.GuideType;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HowToUseDialogAction implements Function0 {
    public final Context context;
    public final List guides;
    public final int index;
    public final Function1 onShowChange;

    public HowToUseDialogAction(Context context, List guides, int index, Function1 onShowChange) {
        this.context = context;
        this.guides = guides;
        this.index = index;
        this.onShowChange = onShowChange;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        GuideType guideType = GuideType.HOW_TO_USE_DIALOG;
        // index must lie within guides, or get throws IndexOutOfBoundsException before anything
        // launches or onShowChange runs.
        GuideCategory guideCategory = ((GuideData) this.guides.get(this.index)).getInsLinkType();
        AppLauncher.openInstagramFrom(context, guideType, guideCategory);
        // Runs after the launch call, so onShowChange only receives false if openInstagramFrom
        // returns normally.
        this.onShowChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
