/*
 * Exposes a BaseDivTabbedCardUi, kept in a final field from construction, as a
 * HeightCalculatorFactory.GetTabCountFn.
 */
package tabs;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabCountFnAdapter implements HeightCalculatorFactory.GetTabCountFn {

    public final BaseDivTabbedCardUi tabCardUi;

    public TabCountFnAdapter(BaseDivTabbedCardUi tabCardUi) {
        this.tabCardUi = tabCardUi;
    }
}
