/*
 * Formats the two FHD selection flags and the node into one log line when invoked. The node goes
 * in through its toString(), and a null node appears as null.
 */
package app.parse;

import com.synerix.android.ump.ins.data.InsPostDataNode;

import kotlin.jvm.functions.Function0;

public final class FhdSelectionLogger implements Function0 {
    public final InsPostDataNode node;
    public final boolean originHasFhd;
    public final boolean selectedNotFhd;

    /**
     * Both flags are plain booleans, so swapping them at a call site still compiles but mislabels
     * them in the log.
     */
    public FhdSelectionLogger(boolean selectedNotFhd, boolean originHasFhd, InsPostDataNode insPostDataNode) {
        this.selectedNotFhd = selectedNotFhd;
        this.originHasFhd = originHasFhd;
        this.node = insPostDataNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("selectedIsNotFHD: ");
        sb.append(this.selectedNotFhd);
        sb.append(", originHasFHD: ");
        sb.append(this.originHasFhd);
        sb.append(", findHighDash: ");
        sb.append(this.node);
        return sb.toString();
    }
}
