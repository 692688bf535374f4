/*
 * Builds one of two log lines on demand, chosen by mode. Mode 0 gives a parse-start line listing
 * spider configs. Any other mode gives a purchase-consumption line that uses tag as the SKU and
 * value as the result.
 */
package app.reptile;

import kotlin.collections.CollectionsKt;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringFormatter;

public final class ReptileContentLogMessage implements Function0 {
    public final int mode;
    public final String tag;

    public final Object value;
    public ReptileContentLogMessage(String str, Object obj, int i) {
        this.mode = i;
        this.tag = str;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.value;
        String str = this.tag;
        switch (i) {
            case 0:
                // Joins the config names with "->" and no prefix or postfix. A limit of -1 means
                // no truncation, so the "..." marker never appears. For example, configs named a
                // and b give "a->b".
                return StringFormatter.concat("parseContent: parseContent ", str, " start, reptileList=",
                        CollectionsKt.joinToString((Iterable) (List) obj, "->", "", "", -1, "...", o -> ((com.synerix.android.ump.jsspider.SpiderConfig) o).getName()));
            default:
                Unit unit = (Unit) obj;
                String str2 = PurchaseManager.TAG;
                return "b:: tryConsumeSku: " + str + ", result=" + unit;
        }
    }
}
