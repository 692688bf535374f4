package app.feedback;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import com.android.now.feedback.settings.SubmitFeedback;

import h40.d0_2;

import java.util.List;

import w40.a_2;
import w40.p_2;
import w40.q_2;

/**
 * Holds the arguments of one showFeedbackDialog call so it can run again with another composer.
 */
public final class FeedbackScreenContent2 implements p_2 {
    public final List items;
    public final SubmitFeedback feedback;
    public final q_2 header;
    public final a_2 onBack;
    public final int flags;

    public FeedbackScreenContent2(List items, SubmitFeedback feedback, q_2 header, a_2 onBack, int flags) {
        this.items = items;
        this.feedback = feedback;
        this.header = header;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // Bit 0 is always set on top of the captured flags, e.g. flags 4 gives 5.
        int changed = t2_2.b(this.flags | 1);
        FeedbackDialogKt.showFeedbackDialog(this.items, this.feedback, this.header, this.onBack, composer, changed);
        return d0_2.a;
    }
}
