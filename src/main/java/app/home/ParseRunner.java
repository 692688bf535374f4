/*
 * Returns a parseAudio log line built from url. kind is stored, but every value takes the single
 * default branch.
 */
package app.home;

public final class ParseRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object url;

    /**
     * The url comes first and the kind second, the reverse of most sibling constructors.
     */
    public ParseRunner(Object obj, int i) {
        this.kind = i;
        this.url = obj;
    }

    @Override
    public final Object invoke() {
        // The url must be a String.
        switch (this.kind) {
            default:
                return "parseAudio: url: " + (String) this.url;
        }
    }
}
