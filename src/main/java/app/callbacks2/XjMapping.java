package app.callbacks2;

import androidx.media3.transformer.c0_2;

import com.inmobi.media.xj_2;

import base.Unit;

import functions.Function0;

/**
 * Variant 0 delegates to xj_2, and 1 runs a Function0 receiver. Other values prefix a String
 * receiver with "image_mapping: ".
 */
public final class XjMapping implements Function0 {
    public final int variant;
    public final Object receiver;

    public XjMapping(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return xj_2.c((xj_2) this.receiver);
            case 1:
                ((Function0) this.receiver).invoke();
                // The callback's result is dropped, and Unit is returned.
                return Unit.INSTANCE;
            default:
                return c0_2.a("image_mapping: ", (String) this.receiver);
        }
    }
}
