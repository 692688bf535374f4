/*
 * Builds one of two parser log lines on demand, or runs a wrapped callback, depending on the mode
 * set at construction. The value must have the type that its mode expects.
 */
package app.reptile;

import com.synerix.android.ump.ins.data.InsUserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class InsParseLogMessage implements Function0 {
    public final int mode;

    public final Object value;
    public InsParseLogMessage(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String str = (String) this.value;
                return "InsParser:: JsSpiderReptile-" + str + " parse start...";
            case 1:
                InsUserProfile insUserProfile = (InsUserProfile) this.value;
                return "InsTimeline:: createData: userProfile: " + insUserProfile;
            // Any mode other than 0 or 1 treats value as a Function0, runs it and returns Unit
            // instead of a message.
            default:
                Function0 function0 = (Function0) this.value;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
