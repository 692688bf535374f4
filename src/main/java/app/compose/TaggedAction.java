/*
 * One Function0 class whose kind selects among four jobs, with target cast to the type each job
 * needs. Kind 0 replaces a MutableState value with a new u2_2(0). Kind 1 returns the child
 * serializers of n80.w1_2.b, falling back to n80.x1_2.a. Kind 2 builds a log string from a
 * ZenroToFragment's previewData.taskVO. Any other kind runs target as a Function0.
 */
package app.compose;

import app.zenroto.ui.ZenroToFragment;
import app.compose.q3_2;
import app.compose.u2_2;

public final class TaggedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public TaggedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // A target whose type does not match its kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                    // The current value is read before setValue replaces it.
                    state.getValue();
                    float spacing = q3_2.a;
                    state.setValue(new u2_2(0));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    n80.l0_2 generatedSerializer = ((n80.w1_2) target).b;
                    j80.d_2[] serializers;
                    // Both a null b and a null array from childSerializers fall back to
                    // n80.x1_2.a.
                    if (generatedSerializer != null) {
                        serializers = generatedSerializer.childSerializers();
                        if (serializers != null) {
                            return serializers;
                        }
                    }
                    serializers = n80.x1_2.a;
                    return serializers;
                }
            case 2:
                return "ZenroToActivityTT:: initPreviewPage: taskVO: " + ((ZenroToFragment) target).previewData.taskVO;
            // Negative kinds and kinds above 2 all land here.
            default:
                {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
