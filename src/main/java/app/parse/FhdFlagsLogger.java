/*
 * Formats the nullable haveFhd flag and the isFirst flag into a short log fragment. A null haveFhd
 * is written as the text null by StringBuilder.append.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class FhdFlagsLogger implements Function0 {
    public final Boolean haveFhd;
    public final boolean isFirst;

    public FhdFlagsLogger(Boolean bool, boolean isFirst) {
        this.haveFhd = bool;
        this.isFirst = isFirst;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder(" have fhd: ");
        sb.append(this.haveFhd);
        sb.append(" isFirst: ");
        sb.append(this.isFirst);
        return sb.toString();
    }
}
