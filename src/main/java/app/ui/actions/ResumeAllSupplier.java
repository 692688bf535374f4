/*
 * For kind 0, returns a log line built from the current size of TaskManager's loading list. For
 * any other kind, returns a new list serializer for PostDetails.
 */
package app.ui.actions;

import androidx.compose.runtime.e2_2;

import app.download2.PostDetails;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResumeAllSupplier implements Function0 {
    public final int kind;

    public ResumeAllSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The size is read at invoke time, so the text reflects the list as it is then.
                // The state value must be a List or the cast fails.
                return e2_2.a(((List) TaskManager.instance.loadingList.getValue()).size(), "resumeAll: loadingListSize=", ")");
            default:
                // Every call builds a new serializer instance.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(PostDetails.Serializer.INSTANCE);
        }
    }
}
