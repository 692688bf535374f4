/*
 * Zero-argument callback that, when invoked, runs RecentlyItemView.onActionClick for the captured
 * row, takes the Context from the captured root view, and returns Unit.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import kotlin.Unit;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActionClickAction extends Lambda implements Function0 {
    public final RecentlyItemView view;
    public final View root;

    public ActionClickAction(RecentlyItemView recentlyItemView, View view) {
        super(0);
        this.view = recentlyItemView;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.root.getContext();
        RecentlyItemView.onActionClick(this.view, context);
        return Unit.INSTANCE;
    }
}
