package app.home;

import aigc.picker.ui.AigcMediaPickerInput;

public final class CallbackRunner implements w40.a_2 {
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
        // w40.l_2, which is given content.
        switch (this.kind) {
            case 0:
                ((f.p_2) this.target).a(new AigcMediaPickerInput("done_change", this.content));
                return h40.d0_2.a;
            default:
                ((w40.l_2) this.target).invoke(this.content);
                return h40.d0_2.a;
        }
    }
}
