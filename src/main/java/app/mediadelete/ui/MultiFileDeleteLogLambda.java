/*
 * For caseId 0, returns a bindData log message naming the MediaItemData through its string form.
 * For any other id, runs the wrapped Function0 and returns Unit. A payload of the wrong type
 * throws ClassCastException.
 */
package app.mediadelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseId fixes the payload type: 0 MediaItemData, and any other id a Function0.
 */
public final class MultiFileDeleteLogLambda implements Function0 {

    public final int caseId;
    public final Object payload;

    public MultiFileDeleteLogLambda(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                MediaItemData itemData = (MediaItemData) this.payload;
                return "MultiFileDeleteDialog:: bindData: " + itemData;
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
