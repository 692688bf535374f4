/*
 * Compose restart lambda that redraws the feedback content with the captured items, feedback,
 * header and back callback. On each call it takes the composer from the first argument and ignores
 * the second. It sets the lowest bit of the stored flags, passes the result of updateChangedFlags
 * as the changed value, and returns Unit.
 */
package app.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.feedback.settings.SubmitFeedback;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FeedbackListContent implements Function2 {
    public final List items;
    public final SubmitFeedback feedback;
    public final Function3 header;
    public final Function0 onBack;
    public final int flags;

    public FeedbackListContent(List items, SubmitFeedback feedback, Function3 header, Function0 onBack, int flags) {
        this.items = items;
        this.feedback = feedback;
        this.header = header;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FeedbackDialogKt.feedbackContent(this.items, this.feedback, this.header, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
