/*
 * Packs either a callback or a String behind one Function0, chosen by an int kind that is given
 * after the value.
 */
package aigc.picker.ui;

/**
 * Kinds 0 and 1 run the wrapped callback and return kotlin.Unit.INSTANCE.
 */
public final class TokenAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * The field is typed Object because its meaning depends on kind: a Function0 for kinds 0 and
     * 1, and a String otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object callback;

    public TokenAction(Object action, int kind) {
        this.callback = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        Object value = this.callback;
        switch (index) {
            case 0:
                ((kotlin.jvm.functions.Function0) value).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) value).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // For any other kind, invoke returns a message string instead of Unit; a userId of
                // abc gives createJwtToken: userId=abc.
                String userId = (String) value;
                return "createJwtToken: userId=" + userId;
        }
    }
}
