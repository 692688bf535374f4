/*
 * Click handler for one option in a capped multi-choice list. If the option was selected it is
 * removed from the shared set; if not, it is added while fewer than maxCount options are chosen;
 * otherwise a toast naming the limit is shown and the set is left as it was. The set is replaced
 * with a new one instead of being changed in place, so readers of the state see a new value.
 */
package app.dialog;

import android.content.Context;

import app.toast.ToastHelper;

import java.util.Set;

public final class SelectionToggle implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final boolean selected;
    public final String option;
    public final int maxCount;
    public final Context context;
    public final androidx.compose.runtime.MutableState selection;

    public SelectionToggle(boolean selected, String option, int maxCount, Context context, androidx.compose.runtime.MutableState selection) {
        this.selected = selected;
        this.option = option;
        this.maxCount = maxCount;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public final kotlin.Unit invoke() {
        // selected is the option's state when this handler was built, not read from the set now.
        boolean z = this.selected;
        String str = this.option;
        androidx.compose.runtime.MutableState w1_2Var = this.selection;
        if (z) {
            w1_2Var.setValue(kotlin.collections.SetsKt.minus((Set) w1_2Var.getValue(), str));
        } else if (((Set) w1_2Var.getValue()).size() < this.maxCount) {
            w1_2Var.setValue(kotlin.collections.SetsKt.plus((Set) w1_2Var.getValue(), str));
        } else {
            // maxCount fills the format argument of the select_up_options string.
            Object[] args = {this.maxCount};
            ToastHelper.showText(this.context.getString(instagram.video.downloader.story.saver.ig.R.string.select_up_options, args), false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
