package app.home;

import aigc.picker.ui.AigcMediaPickerInput;

public final class CallbackRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final String content;

    public CallbackRunner(int i, Object obj, String str) {
        this.kind = i;
        this.target = obj;
        this.content = str;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs an f.p_2 target and tags the input "done_change". Other kinds need a
        // kotlin.jvm.functions.Function1, which is given content.
        switch (this.kind) {
            case 0:
                ((f.p_2) this.target).a(new AigcMediaPickerInput("done_change", this.content));
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(this.content);
                return kotlin.Unit.INSTANCE;
        }
    }
}
