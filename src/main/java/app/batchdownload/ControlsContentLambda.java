/*
 * Captures every argument of one TabContent call and replays them into
 * BatchDownloadScreenKt.TabContent when invoked with a composer. These include the view model,
 * context, selection map, key set, theme colors, item list and permission helper, plus two w1.c_2
 * values and two callbacks. Unlike several sibling wrappers, it keeps the constructor's changed
 * mask and merges it into the flags it passes on.
 */
package app.batchdownload;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.theme.AppColorScheme;
import app.permission.StoragePermissionHelper;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import batchdownload.BatchDownloadViewModel;

public final class ControlsContentLambda implements Function2 {
    public final int index;
    public final BatchDownloadViewModel pageState;
    public final Context context;
    public final Map selection;
    public final Set keys;
    public final boolean enabled;
    public final AppColorScheme provider;
    public final List items;
    public final StoragePermissionHelper config;
    public final w1.c_2 leftIcon;
    public final w1.c_2 rightIcon;
    public final Function1 onLeft;
    public final Function1 onRight;
    /**
     * The changed mask from the original call site. invoke ORs bit 1 into it before passing it
     * through updateChangedFlags.
     */
    public final int changed;

    public ControlsContentLambda(int index,BatchDownloadViewModel pageState, Context context, Map selection, Set keys, boolean enabled, AppColorScheme provider,
                                 List items, StoragePermissionHelper config, w1.c_2 leftIcon, w1.c_2 rightIcon,
                                 Function1 onLeft, Function1 onRight, int changed) {
        this.index = index;
        this.pageState = pageState;
        this.context = context;
        this.selection = selection;
        this.keys = keys;
        this.enabled = enabled;
        this.provider = provider;
        this.items = items;
        this.config = config;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        BatchDownloadScreenKt.TabContent(index,pageState, context, selection, keys, enabled, provider,
                items, config, leftIcon, rightIcon, onLeft, onRight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
