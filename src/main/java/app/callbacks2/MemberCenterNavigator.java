/*
 * Function0 whose receiver type follows the variant. Variant 0 returns the receiving String
 * itself, and 1 builds a bundle with a ShareDialogFragment's source URL under the key "from".
 * Variant 2 formats a log line for a PerfMonitorConfig, and 3 reads "from" back out of a
 * WebLinkFragment's arguments. Any other value finishes a BaseCompatActivity and returns Unit.
 */
package app.callbacks2;

import android.os.BaseBundle;


import kotlin.Pair;
import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerfMonitorConfig;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import app.compat.ArrayConverter;
import app.dialog.ShareDialogFragment;
import app.web.browser.WebLinkFragment;

import kotlin.jvm.functions.Function0;

public final class MemberCenterNavigator implements Function0 {
    public final int variant;
    public final Object receiver;

    public MemberCenterNavigator(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                return (String) obj;
            case 1:
                return ArrayConverter.bundleOf(new Pair[]{new Pair<>("from", ((ShareDialogFragment) obj).getSourceUrl())});
            case 2:
                return "Find config: " + ((PerfMonitorConfig) obj);
            case 3:
                BaseBundle arguments = ((WebLinkFragment) obj).getArguments();
                String string = arguments != null ? arguments.getString("from") : null;
                // Missing arguments and a missing key both give an empty string, so this variant
                // never returns null.
                return string == null ? "" : string;
            default:
                ((BaseCompatActivity) obj).finish();
                return Unit.INSTANCE;
        }
    }
}
