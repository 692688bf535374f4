/*
 * Function0 whose type picks one of five jobs on the target. It can fire a history view's footer
 * action, compute a slider's progress fraction, build a skin-migration log line, clear a boolean
 * state, or list the parse entries that did not succeed. The result is Unit, a Float or a String,
 * depending on the branch.
 */
package app.floating.button;

import android.support.v4.media.session.ObjectConcat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.tooltip.SliderState;
import app.purchase.ParseInfo;
import app.download3.ParseState;
import selnevia.instagram.video.downloader.photo.themes.data.SkinState;

import java.util.ArrayList;
import java.util.List;

import textformat.TripleConcat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MultiStateAction implements Function0 {

    public final int type;

    public final Object target;

    public MultiStateAction(Object obj, int i) {
        // Target comes first and type second, the reverse of the (int, Function0) order in the
        // sibling wrappers.
        type = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (type) {
            case 0:
                Function0 function0 = ((DownloadHistoryView) obj).onFooterClickAction;
                if (function0 != null) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                SliderState sliderState = (SliderState) obj;
                float floatValue = sliderState.converter().toFloat(((State) sliderState.startValue).getValue());
                float floatValue2 = sliderState.converter().toFloat(sliderState.endValue.getValue()) - floatValue;
                // A NaN span fails the first check and also falls through to 1.
                float abs = Math.abs(floatValue2);
                // 两端距离过小时直接视为已完成，否则把进度限制在 [0, 1]
                float fraction;
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    // For example, start 10, end 30 and current 25 give 15 / 20 = 0.75, while a
                    // current of 40 gives 1.5, which is clamped to 1. A reversed range also works
                    // because the span keeps its sign: start 30, end 10 and current 25 give -5 /
                    // -20 = 0.25.
                    fraction = (sliderState.currentValue() - floatValue) / floatValue2;
                    if (fraction < 1.0E-6f) {
                        fraction = 0.0f;
                    } else if (fraction > 0.999999f) {
                        fraction = 1.0f;
                    }
                } else {
                    fraction = 1.0f;
                }
                return fraction;
            case 2:
                return TripleConcat.concat(
                        "Migrated skin usage: ",
                        ((SkinState) obj).getSkinId(),
                        " -> inUsed = true");
            case 3:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Keeps entries whose parseStatus differs from PARSE_SUCCESS's position. An empty
                // or all-successful list yields the prefix followed by an empty list.
                Iterable iterable = (List) obj;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                     Object obj3 =  obj2;
                    if (((ParseInfo) obj3).parseStatus != ParseState.PARSE_SUCCESS.getPosition()) {
                        arrayList.add(obj2);
                    }
                }
                 String str =  ObjectConcat.concat("fetchAll: HistoryParseList -> complete list: ", arrayList);
                return  str;
        }
    }
}
