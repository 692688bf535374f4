/*
 * Does one of two jobs by kind, and the two Object fields are read differently for each. Kind 0
 * treats value as an action and state as a Context: it runs the action, then opens the credits
 * purchase screen with the source "ai_credits". Any other kind treats value as a State and state
 * as a u1_2, and returns a red-dot log line.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.runtime.u1_2;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

public final class DownloadRedDotRunner implements kotlin.jvm.functions.Function0 {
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
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.value;
                    Context context = (Context) this.state;
                    // The action runs before the launch, so its effects come first.
                    function0.invoke();
                    CreditsPurchaseActivity.Companion.getClass();
                    CreditsPurchaseActivity.Companion.launch(context, "ai_credits");
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    State isShowRed = (State) this.value;
                    // The State object is concatenated directly, so its toString supplies that
                    // part of the text.
                    return "refreshDownloadRedDot: downloadNum: " + ((u1_2) this.state).o() + ", isShowRed: " + isShowRed;
                }
        }
    }
}
