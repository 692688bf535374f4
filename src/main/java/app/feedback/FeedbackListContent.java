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
 * Captures the arguments of one feedbackContent call so it can be rendered again with another
 * composer.
 */
public final class FeedbackListContent implements p_2 {
    public final List items;
    public final SubmitFeedback feedback;
    public final q_2 header;
    public final a_2 onBack;
    public final int flags;

    public FeedbackListContent(List items, SubmitFeedback feedback, q_2 header, a_2 onBack, int flags) {
        this.items = items;
        this.feedback = feedback;
        this.header = header;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // Setting bit 0 keeps the other flag bits, e.g. flags 0 becomes 1 and 4 becomes 5.
        int changed = t2_2.b(this.flags | 1);
        FeedbackDialogKt.feedbackContent(this.items, this.feedback, this.header, this.onBack, composer, changed);
        return d0_2.a;
    }
}
