package app.feedback;

import androidx.compose.runtime.j_2;

import app.guide.BrowserDownloadGuidKt;
import app.guide.GuidDefaultData;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.qa.QAActivity;

import lambdas.GroupedLambda;

import w40.p_2;

public final class QAScreenContent
implements p_2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        int changed = (Integer) object2;
        // Rendering depends on the low bits of changed; when the test fails, composer.l runs
        // instead.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            GuidDefaultData guideData = (GuidDefaultData) n6.b_2.c(QAActivity.logger, null, composer, 0, 7).getValue();
            // GroupedLambda(3) is created only when nothing is stored yet, then stored so later
            // passes reuse it.
            Object remembered = composer.I();
            if (remembered == j_2.a_2.a) {
                remembered = new GroupedLambda(3);
                composer.D(remembered);
            }
            BrowserDownloadGuidKt.GuidDialog(guideData, (w40.a_2) remembered, composer, 48);
        } else {
            composer.l();
        }
        return d0_2.a;
    }
}
