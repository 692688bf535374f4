package aigc.picker.ui;

/**
 * Kinds 0 and 1 run the wrapped callback and return h40.d0_2.a.
 */
public final class TokenAction implements w40.a_2 {
    public final int kind;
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
                ((w40.a_2) value).invoke();
                return h40.d0_2.a;
            case 1:
                ((w40.a_2) value).invoke();
                return h40.d0_2.a;
            // Any other kind expects callback to be a String user id, combined with a
            // createJwtToken label.
            default:
                String userId = (String) value;
                return androidx.media3.transformer.c0_2.a("createJwtToken: userId=", userId);
        }
    }
}
