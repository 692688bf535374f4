package app.home;

public final class ParseRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object url;

    public ParseRunner(Object obj, int i) {
        this.kind = i;
        this.url = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs url to be a b1.y0_2. Other kinds need a String.
        switch (this.kind) {
            case 0:
                return ((b1.y0_2) this.url).a.c();
            default:
                return "parseAudio: url: " + (String) this.url;
        }
    }
}
