/*
 * Click listener that, on any click and for every variant, first dismisses the receiving
 * MainOperatePopup. It then stores has_show_pop_activity_red_dot as true through the app-wide
 * context. Last, it passes PopupMenuItem.ACTIVITY to the popup's listener.
 */
package app.callbacks2;

import android.view.View;

import com.android.now.appcontext.AppContextHolder;

import app.core.PrefsHelper2;
import app.main.MainOperatePopup;
import app.main.PopupMenuItem;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of the main popup's activity item; the receiver is that MainOperatePopup.
 */
public final class DismissRedDotClick implements View.OnClickListener {
    public final int variant;
    public final Object receiver;

    public DismissRedDotClick(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            default:
                MainOperatePopup mainOperatePopup = (MainOperatePopup) obj;
                mainOperatePopup.dismiss();
                AppContextHolder.Companion.getClass();
                // Only true is written here, and nothing in this listener sets the flag back.
                PrefsHelper2.INSTANCE.putBoolean2(AppContextHolder.AppContextCompanion.getContext(), "has_show_pop_activity_red_dot", true);
                mainOperatePopup.listener.invoke(PopupMenuItem.ACTIVITY);
                return;
        }
    }
}
