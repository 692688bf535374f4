/*
 * Placement block for a sheet layout that positions four groups of already measured e1_2
 * placeables. It centers the start group across sheetHeight using its widest item. It centers the
 * end group using its widest item and rests the group's bottom on an offset chosen from the sheet
 * state, using its tallest item. Header items go at (0, footerSpacing), footer items at the
 * origin, start items at (startX, 0) and end items at (endX, endY).
 */
package app.compose;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import n2.e1_2;

public final class SheetLayoutMeasurer implements Function1 {
    public final ArrayList startItems;
    public final int sheetHeight;
    public final ArrayList endItems;
    public final aa_2 sheetState;
    public final Function0 peekHeightProvider;
    public final int contentHeight;
    public final ArrayList headerItems;
    public final ArrayList footerItems;
    public final int footerSpacing;

    public SheetLayoutMeasurer(ArrayList startItems, int sheetHeight, ArrayList endItems, aa_2 sheetState,
            Function0 peekHeightProvider, int contentHeight, ArrayList headerItems, ArrayList footerItems,
            int footerSpacing) {
        this.startItems = startItems;
        this.sheetHeight = sheetHeight;
        this.endItems = endItems;
        this.sheetState = sheetState;
        this.peekHeightProvider = peekHeightProvider;
        this.contentHeight = contentHeight;
        this.headerItems = headerItems;
        this.footerItems = footerItems;
        this.footerSpacing = footerSpacing;
    }

    @Override
    public final Object invoke(Object o) {
        e1_2.a_2 scope = (e1_2.a_2) o;
        ArrayList startItems = this.startItems;
        boolean empty = startItems.isEmpty();
        Integer maxEndHeight = null;
        int index = 0;
        Integer maxStartWidth;
        if (empty) {
            maxStartWidth = null;
        } else {
            // Running maximum: it starts from the first item and replaces the maximum only when a
            // later one is strictly larger; an empty list leaves null, which becomes 0 below.
            maxStartWidth = ((e1_2) startItems.get(0)).b;
            int lastIndex = CollectionsKt.getLastIndex(startItems);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer width = ((e1_2) startItems.get(i)).b;
                    if (width.compareTo(maxStartWidth) > 0) {
                        maxStartWidth = width;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        int startWidth = maxStartWidth != null ? maxStartWidth.intValue() : 0;
        int sheetHeight = this.sheetHeight;
        // Clamped at 0. For example, sheetHeight 300 and width 100 give x 100, while width 400
        // gives -50, which becomes 0.
        int startX = Math.max(0, (sheetHeight - startWidth) / 2);
        ArrayList endItems = this.endItems;
        Integer maxEndWidth;
        if (endItems.isEmpty()) {
            maxEndWidth = null;
        } else {
            maxEndWidth = ((e1_2) endItems.get(0)).b;
            int lastIndex = CollectionsKt.getLastIndex(endItems);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer width = ((e1_2) endItems.get(i)).b;
                    if (width.compareTo(maxEndWidth) > 0) {
                        maxEndWidth = width;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        int endWidth = maxEndWidth != null ? maxEndWidth.intValue() : 0;
        // The height scan runs separately from the width scan, so the tallest and the widest end
        // items may be different placeables.
        if (!endItems.isEmpty()) {
            maxEndHeight = ((e1_2) endItems.get(0)).c_4;
            int lastIndex = CollectionsKt.getLastIndex(endItems);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer height = ((e1_2) endItems.get(i)).c_4;
                    if (height.compareTo(maxEndHeight) > 0) {
                        maxEndHeight = height;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        int endHeight = maxEndHeight != null ? maxEndHeight.intValue() : 0;
        // No clamp here, so an end item wider than sheetHeight gets a negative x; for example, 300
        // and 360 give -30.
        int endX = (sheetHeight - endWidth) / 2;
        ba_2 sheetValue = sheetState.c();
        int sheetOffset;
        switch (sheetValue) {
            case PartiallyExpanded:
                // PartiallyExpanded uses the provider's peek height rounded to an int; for
                // example, 120.6 becomes 121.
                sheetOffset = MathKt.roundToInt(((Number) peekHeightProvider.invoke()).floatValue());
                break;
            case Expanded:
            case Hidden:
                // Expanded and Hidden both use contentHeight as the bottom edge for the end group.
                sheetOffset = this.contentHeight;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For example, offset 800 and a tallest end item of 56 give y 744; an empty end list gives
        // endHeight 0, so y equals the offset.
        int endY = sheetOffset - endHeight;
        ArrayList headerItems = this.headerItems;
        int headerCount = headerItems.size();
        for (int i = 0; i < headerCount; i++) {
            // Items are placed in the order header, footer, start, end, and in Compose placement
            // order also decides which overlapping item draws on top.
            e1_2.a_2.f(scope, (e1_2) headerItems.get(i), 0, footerSpacing);
        }
        ArrayList footerItems = this.footerItems;
        int footerCount = footerItems.size();
        for (int i = 0; i < footerCount; i++) {
            e1_2.a_2.f(scope, (e1_2) footerItems.get(i), 0, 0);
        }
        int startCount = startItems.size();
        for (int i = 0; i < startCount; i++) {
            e1_2.a_2.f(scope, (e1_2) startItems.get(i), startX, 0);
        }
        int endCount = endItems.size();
        for (; index < endCount; index++) {
            e1_2.a_2.f(scope, (e1_2) endItems.get(index), endX, endY);
        }
        return Unit.INSTANCE;
    }
}
