package app.home;

import androidx.compose.runtime.t2_2;

/**
 * The field named modifier holds an int. It is passed to RoundActionButton between content and
 * title, and t2_2.b always gets 49.
 */
public final class TitledContentLambda implements w40.p_2 {
    public final w40.a_2 content;
    public final int modifier;
    public final String title;

    public TitledContentLambda(w40.a_2 function0, int i, String str, int i2) {
        this.content = function0;
        this.modifier = i;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = t2_2.b(49);
        RecentItemComposablesKt.RoundActionButton(this.content, this.modifier, this.title, composer, changed);
        return h40.d0_2.a;
    }
}
