package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.w1_2;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import selnevia.instagram.video.downloader.photo.qa.QAActivity;

public final class QaParseFailClickAction implements w40.a_2 {
    public final Context context;
    public final w1_2 selectedType;

    public QaParseFailClickAction(Context context, w1_2 selectedType) {
        this.context = context;
        this.selectedType = selectedType;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider provider = EventAgent.logger;
        Bundle bundle = new Bundle();
        // The selected type is read at click time, so the event carries the latest value. A
        // non-String value fails the cast.
        bundle.putString("type", (String) selectedType.getValue());
        h40.d0_2 unit = h40.d0_2.a;
        // The event is logged before the QA screen opens with the "parse_fail" source.
        EventAgent.logEvent("login_vip_qa_click", bundle);
        u70.o1_2 qaState = QAActivity.logger;
        QAActivity.IntentLauncher.start(context, "parse_fail");
        return h40.d0_2.a;
    }
}
