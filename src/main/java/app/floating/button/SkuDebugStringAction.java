/*
 * Builds a debug line that compares the currently selected package with this item's index and
 * package.
 */
package app.floating.button;

import androidx.compose.runtime.MutableState;

import app.paywall.model.SkuPackageBean;

import kotlin.jvm.functions.Function0;

public final class SkuDebugStringAction implements Function0 {
    public final MutableState $selectState;
    public final int $index;
    public final SkuPackageBean $skuPackageBean;


    public SkuDebugStringAction(int index, SkuPackageBean skuPackageBean, MutableState mutableState) {

        $index = index;
        $skuPackageBean = skuPackageBean;
        $selectState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Reads the state at call time, not at construction, so the line shows the latest
        // selection. A null selection prints as null.
        SkuPackageBean skuPackageBean = (SkuPackageBean) $selectState.getValue();
        return "MultiSkuComponent: index: " + $index + ", selectPackageBean: " + skuPackageBean + ", skuPackageBean: " + $skuPackageBean;
    }
}
