/*
 * One-argument click callback chosen by kind. Kind 0 treats target as an AiGenerateFragment and
 * the argument as a category id. Any other kind treats target as a MutableState and stores the
 * argument into it, which recomposes any composable reading that state.
 */
package aigc.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import aigc.templates.ui.TemplateScope;
import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeAllClickHandler implements Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public SeeAllClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0: {
                Fragment fragment = (AiGenerateFragment) target;
                String categoryUniqueId = (String) o;
                // The logged type is always video, matching the Video scope opened below, whatever
                // category was clicked.
                EventAgent.logEvent("ai_gen_seeall_click", BundleKt.bundleOf(new Pair<>("type", "video")));
                Context context = fragment.requireContext();
                AllTemplateActivity.Launcher.start(context, TemplateScope.Video, categoryUniqueId);
                return Unit.INSTANCE;
            }
            default:
                ((MutableState) target).setValue((w1.c_2) o);
                return Unit.INSTANCE;
        }
    }
}
