/*
 * Carries the full argument set of one BatchDownloadList call and replays it when invoked with a
 * composer. The arguments are the view model, context and list scroll state; items, selection and
 * filter state; four booleans and theme colors; an index, a second list, the permission helper and
 * a dialog flag; two w1.c_2 values and two callbacks. Every field is final and set once, so a
 * replay always uses the values held when the wrapper was built.
 */
package app.batchdownload;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.permission.StoragePermissionHelper;
import app.theme.AppColorScheme;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import batchdownload.BatchDownloadViewModel;

public final class MainContentLambda implements Function2 {
    public final BatchDownloadViewModel viewModel;
    public final Context context;
    /**
     * The same LazyListState instance the caller holds, so scroll changes made through it are seen
     * on replay.
     */
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final List items;
    public final Set selection;
    public final boolean enabled;
    public final MediaFilterType state;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final AppColorScheme colors;
    public final int index;
    public final List list;
    public final StoragePermissionHelper config;
    public final boolean showDialog;
    public final w1.c_2 leftState;
    public final w1.c_2 rightState;
    public final Function1 onLeft;
    public final Function1 onRight;

    /**
     * The trailing changed argument is accepted but not stored.
     */
    public MainContentLambda(BatchDownloadViewModel viewModel, Context context, androidx.compose.foundation.lazy.LazyListState listState, List items, Set selection,
                             boolean enabled, MediaFilterType state, boolean flag1, boolean flag2, boolean flag3, boolean flag4, AppColorScheme colors, int index,
                             List list, StoragePermissionHelper config, boolean showDialog, w1.c_2 leftState, w1.c_2 rightState,
                             Function1 onLeft, Function1 onRight, int changed) {
        this.viewModel = viewModel;
        this.context = context;
        this.listState = listState;
        this.items = items;
        this.selection = selection;
        this.enabled = enabled;
        this.state = state;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.colors = colors;
        this.index = index;
        this.list = list;
        this.config = config;
        this.showDialog = showDialog;
        this.leftState = leftState;
        this.rightState = rightState;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments go in constructor order, followed by the composer and a fixed
        // updateChangedFlags(1). The invoke changed argument is not used.
        BatchDownloadScreenKt.BatchDownloadList(viewModel, context, listState, items, selection, enabled, state, flag1, flag2, flag3, flag4,
                colors, index, list, config, showDialog, leftState, rightState, onLeft, onRight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
