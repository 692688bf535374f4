package app.encodeinfo;

import androidx.datastore.preferences.protobuf.h_2;

import java.util.List;

/**
 * The constructor keeps the list reference, so each invoke reads its current size and contents.
 */
public final class VencodeTagMessage implements w40.a_2 {

    public final String tag;
    public final List parts;

    public VencodeTagMessage(final String tag, final List parts) {
        this.tag = tag;
        this.parts = parts;
    }

    @Override
    public Object invoke() {
        final List parts1 = this.parts;

        return h_2.b(parts1.size(), " current vencode_tag: ", this.tag, ", parts: ", ", parts: ")
                .append(parts1)
                .toString();
    }
}
