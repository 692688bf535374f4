package app.home;

import androidx.compose.runtime.t2_2;

public final class ContentLambda implements w40.p_2 {
    public final w40.a_2 content;

    public ContentLambda(int i, w40.a_2 function0) {
        this.content = function0;
    }

    /**
     * obj2 must be a non-null Integer. t2_2.b always gets 7 before HowToDownloadButton runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = t2_2.b(7);
        InsHomeScreenKt.HowToDownloadButton(this.content, composer, changed);
        return h40.d0_2.a;
    }
}
