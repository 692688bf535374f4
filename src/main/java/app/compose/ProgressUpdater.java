/*
 * Applies one of two one-argument actions picked by kind. Kind 0 writes progress range info into a
 * semantics receiver from a value read through a stored supplier; any other kind passes the stored
 * target and the argument to sh_2.a and returns its result.
 */
package app.compose;

import com.inmobi.media.fh_2;
import com.inmobi.media.sh_2;

import kotlin.reflect.KProperty;
import app.semantics.PropertyKey;
import app.semantics.RangeInfo;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsWriters;

public final class ProgressUpdater implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final Object target;

    public ProgressUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        Object target = this.target;
        switch (kind) {
            case 0:
                SemanticsReceiver scope = (SemanticsReceiver) p1;
                float value = ((Number) ((kotlin.jvm.functions.Function0) target).invoke()).floatValue();
                // A NaN reading becomes null and then 0.0; any other value, including one outside
                // 0 to 1, is stored as read with no clamping here.
                Float sanitized = Float.isNaN(value) ? null : value;
                float progress = sanitized != null ? sanitized.floatValue() : 0.0F;
                app.ranges.FloatRange progressRange = new app.ranges.FloatRange(0.0F, 1.0F);
                RangeInfo state = new RangeInfo(progress, progressRange);
                KProperty<Object> property = SemanticsWriters.properties[1];
                PropertyKey key = SemanticsKeys.progressRangeInfo;
                scope.set(key, state);
                return kotlin.Unit.INSTANCE;
            default:
                return sh_2.a((sh_2) target, (fh_2) p1);
        }
    }
}
