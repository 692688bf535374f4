package app.home;

public final class ParseRunner implements w40.a_2 {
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
                return androidx.media3.transformer.c0_2.a("parseAudio: url: ", (String) this.url);
        }
    }
}
