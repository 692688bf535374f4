/*
 * Builds a log line on demand from a tag and a parts list, giving the list's size and then its
 * contents.
 */
package app.encodeinfo;


import java.util.List;

public final class VencodeTagMessage implements kotlin.jvm.functions.Function0 {

    public final String tag;
    public final List parts;

    public VencodeTagMessage(final String tag, final List parts) {
        this.tag = tag;
        this.parts = parts;
    }

    @Override
    public Object invoke() {
        final List parts1 = this.parts;

        // "parts" appears twice, first with the size and then with the list's toString, so tag "a"
        // with [x, y] gives " current vencode_tag: a, parts: 2, parts: [x, y]".
        return new StringBuilder().append(" current vencode_tag: ").append(this.tag).append(", parts: ").append(parts1.size()).append(", parts: ")
                .append(parts1)
                .toString();
    }
}
