/*
 * Returns one of five results picked by kind from a single stored target. Kind 0 builds a
 * FloatFormatter from tooltip timings, kind 1 stops a player and hides a dialog, kind 2 maps the
 * browser entry source to a guide type, logs the source and posts guide data, kind 3 runs a stored
 * callback, and any other kind looks up the view with id ivClose.
 */
package app.compose;

import android.widget.ImageView;

import androidx.compose.foundation.lazy.layout.y0_2;
import androidx.media3.common.Player;

import app.analytics.Analytics;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.ads.family.FamilyImageView;
import app.download.EventAgent;
import app.guide.GuidDefaultData;
import app.media4.FloatFormatter;
import app.main.MainUiState;
import app.tooltip.TooltipTimings;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

public final class ViewLookupProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public ViewLookupProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                TooltipTimings.Item item = (TooltipTimings.Item) target;
                // The three inputs go to y0_2.c in this order; its result is the only value the
                // formatter receives.
                float startOffset = y0_2.c(TooltipTimings.startValue, TooltipTimings.endValue, item.fraction());
                return new FloatFormatter(startOffset);
            case 1:
                androidx.compose.runtime.MutableState playerState = (androidx.compose.runtime.MutableState) target;
                Player player = (Player) playerState.getValue();
                // A null player is skipped, but the dialog state is set to false either way.
                if (player != null) {
                    player.stop();
                }
                Boolean shown = false;
                MainUiState.dialogVisibleState.updateState(null, shown);
                return kotlin.Unit.INSTANCE;
            case 2:
                BrowserActivity activity = (BrowserActivity) target;
                String from = activity.entryFrom;
                int guideType;
                // The null check is needed because a Java switch on a null String throws
                // NullPointerException. Sources that match no case fall to 0, and
                // "main_menu_search" gives 2.
                if (from != null) {
                    switch (from) {
                        case "main_menu_batch_download":
                        case "person_user":
                            guideType = 1;
                            break;
                        case "main_menu_search":
                            guideType = 2;
                            break;
                        case "main_menu_ig_save":
                            guideType = 3;
                            break;
                        default:
                            guideType = 0;
                            break;
                    }
                } else {
                    guideType = 0;
                }
                EventAgent analytics = EventAgent.INSTANCE;
                String from2 = activity.entryFrom;
                // The event carries the raw entryFrom, which may be null, and is logged before the
                // guide state is updated.
                EventAgent.logEvent("browser_entry_bottom_tutorial_click",
                        BundleKt.bundleOf(new Pair[] {new Pair<>("from", from2)}));

                BrowserActivity.guideEvents
                        .updateState(null, new GuidDefaultData(guideType));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // findViewById yields null when no view has that id, so this kind can return null.
                return (ImageView) ((FamilyImageView) target)
                        .findViewById(instagram.video.downloader.story.saver.ig.R.id.ivClose);
        }
    }
}
