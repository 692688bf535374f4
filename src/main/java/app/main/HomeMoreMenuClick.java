/*
 * Click handler for the home screen's more button: it logs home_more_click, closes any popup the
 * MainActivity still holds, builds a new MainOperatePopup with three red-dot flags and a
 * MenuActionHandler, stores it back on the activity and shows it as a drop-down under the tapped
 * view.
 */
package app.main;

import android.view.View;

import app.download.EventAgent;
import app.swipereveal.MenuActionHandler;
import app.core.PrefsHelper2;

import com.android.now.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class HomeMoreMenuClick implements View.OnClickListener {
    public final MainActivity activity;

    public HomeMoreMenuClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        EventAgent.logEvent("home_more_click", null);
        MainActivity mainActivity = this.activity;
        // The home's "more" control, the view tapped.
        View moreLayout = view;
        // Replace any open popup with a fresh one.
        MainOperatePopup mainOperatePopup = mainActivity.operatePopup;
        if (mainOperatePopup != null) {
            mainOperatePopup.dismiss();
        }
        boolean showMenuRedDot = mainActivity.getViewModel().getShowReminderRedDot();
        // The activity and recommend dots show until their has_show flags are saved as true; with
        // no stored value the default false keeps them visible.
        boolean showActivityRedDot = !PrefsHelper2.getBoolean2(AppContextHolder.AppContextCompanion.getContext(), "has_show_pop_activity_red_dot", false);
        boolean showRecommendRedDot = !PrefsHelper2.getBoolean2(AppContextHolder.AppContextCompanion.getContext(), "has_show_pop_recommend_red_dot", false);
        MenuActionHandler menuActionHandler = new MenuActionHandler(mainActivity, 2);
        MainOperatePopup mainOperatePopup2 = new MainOperatePopup(mainActivity, showMenuRedDot, showActivityRedDot, showRecommendRedDot, menuActionHandler);
        // Stored before showing so the next click finds this popup and dismisses it.
        mainActivity.operatePopup = mainOperatePopup2;
        mainOperatePopup2.showAsDropDown(moreLayout);
    }
}
