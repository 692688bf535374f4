package app.home;

import android.content.Context;

import androidx.compose.runtime.o4_2;
import androidx.compose.runtime.u1_2;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

public final class DownloadRedDotRunner implements w40.a_2 {
    public final int kind;
    public final Object value;
    public final Object state;

    public DownloadRedDotRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.value = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 runs the given action before launching the credits purchase screen
                    // with "ai_credits".
                    w40.a_2 function0 = (w40.a_2) this.value;
                    Context context = (Context) this.state;
                    function0.invoke();
                    CreditsPurchaseActivity.Companion.getClass();
                    CreditsPurchaseActivity.Companion.launch(context, "ai_credits");
                    return h40.d0_2.a;
                }
            default:
                {
                    // isShowRed is printed through its toString. state must be a u1_2 or the cast
                    // throws.
                    o4_2 isShowRed = (o4_2) this.value;
                    return "refreshDownloadRedDot: downloadNum: " + ((u1_2) this.state).o() + ", isShowRed: " + isShowRed;
                }
        }
    }
}
