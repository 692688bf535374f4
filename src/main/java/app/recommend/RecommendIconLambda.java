package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.p_2;

public final class RecommendIconLambda implements p_2 {
    public final int index;
    public final androidx.compose.ui.d_2 modifier;

    public RecommendIconLambda(int index, int flags, androidx.compose.ui.d_2 modifier) {
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // DownloadProgress takes the index first, then t2_2.b(1) and the composer, with the
        // modifier last.
        RecommendScreenKt.DownloadProgress(this.index, t2_2.b(1), composer, this.modifier);
        return d0_2.a;
    }
}
