package app.mediadelete.ui;

import com.inmobi.media.xj_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseId fixes the payload type: 0 MediaItemData, 1 xj_2, 2 List, and any other id a Function0.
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
            case 1:
                return xj_2.d((xj_2) this.payload);
            case 2:
                Object obj = this.payload;

                // Only the first element is used, so an empty list throws
                // IndexOutOfBoundsException.
                List list = (List) obj;
                return ((d50.p_2) list.get(0)).j();
            // This branch runs the payload for its side effect and returns Unit instead of a
            // message.
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
