/*
 * Kind 0 reports the campaign parameters a ChannelHandle holds after the referrer fetch; any other
 * kind reports whether a Play services Task succeeded and names the current thread.
 */
package analytics.realtime;

import app.download.AppUtil;

import com.google.android.gms.tasks.Task;

public final class ReferrerLogTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ReferrerLogTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Finish fetch referer info: " + ((ChannelHandle) this.arg).campaignParams;
            default:
                StringBuilder sb = new StringBuilder("remote config:: load OnCompleteListener: ");
                // isSuccessful is false for both failed and cancelled tasks, so this log does not
                // tell the two apart.
                sb.append(((Task) this.arg).isSuccessful());
                sb.append(" ... thread=");
                sb.append(AppUtil.getCurrentThreadName());
                return sb.toString();
        }
    }
}
