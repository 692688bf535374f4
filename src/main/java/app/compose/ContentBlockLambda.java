package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import java.util.ArrayList;

import app.language.LanguageItem;
import app.language.LanguageSelectionScreens;
import app.language.LanguageViewModel;

import w40.a_2;
import w40.l_2;
import w40.p_2;

/**
 * Recomposition body for one of two screens chosen by kind. The captured objects must have the
 * types that kind expects, or the casts below throw ClassCastException.
 */
public final class ContentBlockLambda implements p_2 {
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object extra;
    public final a_2 action;
    public final Object callback;

    public ContentBlockLambda(Object obj, Object obj2, Object obj3, a_2 action, Object obj4, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.items = obj2;
        this.extra = obj3;
        this.action = action;
        this.callback = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l1.f_2 state = (l1.f_2) this.state;
                l1.f_2 items = (l1.f_2) this.items;
                l1.f_2 extra = (l1.f_2) this.extra;
                ValueSupplier callback = (ValueSupplier) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                a_2 action = this.action;
                // The flags passed on are a fixed 3505 for this screen, not derived from the
                // captured state.
                int changed = t2_2.b(3505);
                TaskManager.contentBlock(state, items, extra, action, callback, composer, changed);
                return d0_2.a;
            default:
                LanguageViewModel state2 = (LanguageViewModel) this.state;
                ArrayList items2 = (ArrayList) this.items;
                LanguageItem extra2 = (LanguageItem) this.extra;
                l_2 callback2 = (l_2) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                a_2 action2 = this.action;
                // The language screen always receives fixed flags of 1.
                int changed2 = t2_2.b(1);
                LanguageSelectionScreens.languageScreen(state2, items2, extra2, action2, callback2, composer2, changed2);
                return d0_2.a;
        }
    }
}
