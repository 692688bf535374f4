/*
 * Serves as both a MeasureTabHeightFn and a wt2. a() casts target to dg1 and returns dg1.b of it,
 * and throws ClassCastException for any other type.
 */
package tabs;

import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import yads.dg1;
import yads.wt2;

public final class TabHeightFnAdapter implements HeightCalculatorFactory.MeasureTabHeightFn, wt2 {

    public final Object target;

    public TabHeightFnAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final String a() {
        return dg1.b((dg1) this.target);
    }
}
