package app.mediadelete.ui;



import kotlin.jvm.functions.Function0;

import norvetec.StringUtils;

/**
 * The payload type must match caseId. Case 0 expects a DeleteConfirmDialog, and
 * any other id a String. A mismatch throws ClassCastException.
 */
public final class DeleteLogLambda implements Function0 {

    public final int caseId;
    public final Object payload;

    public DeleteLogLambda(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                Object obj = this.payload;
                return StringUtils.concatWithFlag("DeleteDialog: init tvDelete isDeleteFile: ", ((DeleteConfirmDialog) obj).isDeleteFile());
            default:
                String str = (String) this.payload;
                return "BrowserTT::html: parse item header urlder " + str;
        }
    }
}
